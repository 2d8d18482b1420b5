package sun.brasavel.setting.viewpager.interfaces;

import android.view.ViewGroup;

/**
 * ViewHolder的delegate类需要实现这个接口
 */
public interface IViewPagerDelegate<T> {

    /**
     * 返回创建的viewholder内容View
     * @param mData 条目数据
     * @param container 父容器
     * @param position 条目位置
     */
    Object instantiateItem(T mData, ViewGroup container, int position);
    /**
     * 返回 BaseVM 类型int 值，用于判断是否是当前的viewholder进行内容更新
     */
    int getDelegateType();

    /**
     *
     * @param position 用于销毁的ViewHolder对应的位置
     */
    void destroyViewHolder(int position);

}
