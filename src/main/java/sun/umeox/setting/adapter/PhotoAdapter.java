/*
 * Shows photos grouped by day: each row prints the day's date, a title built from the device
 * nickname and total number, an optional load-more control, and a nested GridViewAdapter of that
 * day's files. Row binding builds a new grid adapter every time, handing it the shared cell width,
 * the device bean and the current choose flag, so a flag change reaches a row only when it is
 * rebound. Taps on the load-more control are forwarded with the row position to the
 * GetDayMorePhoto listener.
 */
package sun.umeox.setting.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.setting.entity.Photo;
import sun.umeox.base.util.LogUtils;
import sun.umeox.base.util.ScreenUtils;
import sun.umeox.base.widget.gridview.MeasureGridView;
import sun.umeox.base.widget.loadandfresh.CommonRecyclerAdapter;
import sun.umeox.base.widget.loadandfresh.MultiTypeSupport;
import sun.umeox.base.widget.loadandfresh.ViewHolder;
import sun.umeox.setting.R;

public class PhotoAdapter
    extends CommonRecyclerAdapter<Photo> {
    private List<Photo> mdata;
    private int itemWidth;//每个文件gride view的图片的宽度
    private Context mContext;
    private Typeface typeface;
    private DeviceBean mDeviceInfo;
    private boolean isChooseState;//是否是选择的状态


    public PhotoAdapter(Context context, MultiTypeSupport<Photo> multiTypeSupport, List<Photo> list, Typeface tf, DeviceBean bean, boolean state) {
        super(context, multiTypeSupport, list);
        mContext = context;
        typeface = tf;
        mDeviceInfo = bean;
        isChooseState = state;
        // Each of three columns gets (screen width minus 85 dp) / 3 with integer division; for
        // example, a 1080 px screen where 85 dp converts to 255 px gives 275 px cells.
        itemWidth = (ScreenUtils.INSTANCE.getScreenWidth() - ScreenUtils.INSTANCE.dpToPxInt(mContext, 85)) / 3;
    }

    public PhotoAdapter(Context mContext, int layoutId, List<Photo> datas, Typeface tf, DeviceBean bean, boolean state) {
        super(mContext, layoutId, datas);
        LogUtils.INSTANCE.d("PhotoAdapter", "PhotoAdapter------------>");
        this.mdata = datas;
        this.mContext = mContext;
        typeface = tf;
        mDeviceInfo = bean;
        itemWidth = (ScreenUtils.INSTANCE.getScreenWidth() - ScreenUtils.INSTANCE.dpToPxInt(mContext, 85)) / 3;
        isChooseState = state;
    }


    /**
     * Both the load-more and favor views route here, but only the load-more id triggers a
     * callback, and only when a listener is set.
     */
    private void handlerViewOnClickLisenter(View v, final Photo photo, final int postion, final ViewHolder holder) {
        if (v.getId() == R.id.picture_load_more) {
            if (mGetDayMorePhoto != null) {
                mGetDayMorePhoto.dayMorePhoto(postion);
            }
        }
    }

    public interface GetDayMorePhoto {
        void dayMorePhoto(int position);
    }

    @Override
    public void convert(ViewHolder holder, Photo photo, int position, int viewType) {
        final ViewHolder pholder = holder;
        final Photo pictureBean = photo;
        final int postion = position;
        holder.setOnClickListener(new int[]{R.id.picture_load_more, R.id.picture_favor}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoAdapter.this.handlerViewOnClickLisenter(v, pictureBean, postion, pholder);
            }
        });
        String datStr = photo.getDate();
        // The date must have at least three dash-separated parts; index 1 fills the month field
        // and index 2 the day field, so "a-b-c" shows b and c.
        String[] strs = datStr.split("-");
        holder.setTextTypeface(R.id.picture_date_month, typeface)
            .setTextTypeface(R.id.picture_date_day, typeface)
            .setText(R.id.picture_date_month, strs[1])
            .setText(R.id.picture_date_day, strs[2]);

        String prefix = String.format(mContext.getString(R.string.baby_picture_upload_format), mDeviceInfo.getDeviceNickname(),
            photo.getTotalNumber());
        // The load-more control is hidden when getDayMoreFlag() is 0 and shown for any other
        // value.
        holder.setText(R.id.picture_title, prefix)
            .setViewVisibility(R.id.picture_load_more,
                photo.getDayMoreFlag() == 0 ? View.GONE : View.VISIBLE);

        GridViewAdapter adapter = new GridViewAdapter(photo.getFileList(), mContext, R.layout.listitem_gridview_picture, itemWidth, isChooseState, mDeviceInfo);
        // The row's grid adapter is kept as the holder tag so it can be read back from the holder.
        holder.setTag(adapter);
        ((MeasureGridView) holder.getView(R.id.picture_gridview)).setAdapter(adapter);
    }

    public void refreshData(ArrayList<Photo> mdata) {
        this.notifyDataSetChanged();
    }

    public GetDayMorePhoto mGetDayMorePhoto;

    public void setGetDayMorePhotoListener(GetDayMorePhoto listener) {
        this.mGetDayMorePhoto = listener;
    }

    public void setNotify() {
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound afterwards; call setNotify to rebind rows already on screen.
     */
    public void setChooseState(boolean state) {
        isChooseState = state;
    }
}
