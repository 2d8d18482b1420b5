/*
 * Abstract base for pager item models that stores a single view-type int, which stays 0 until
 * setViewType assigns another value.
 */
package sun.brasavel.setting.viewpager.viewmodel;

/**
 * 将Item类封装成基类
 *
 */
public abstract class BaseVM {
    private int mViewType;  //ViewHolder类型
    /**
     * ViewHolder类型
     */
    public int getViewType() {
        return mViewType;
    }

    /**
     * 设置ViewHolder类型
     * @param viewType ViewHolder类型
     */
    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }
}
