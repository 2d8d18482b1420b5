/*
 * Binds each PhotoDetail of one day into a square grid cell and routes taps. In normal mode a tap
 * opens BabySinglePictureActivity with the whole list and the tapped index, expecting a result
 * under DELETE_CODE. In choose mode taps do nothing here, and a marker shows whether each item is
 * selected. The mode is the isChooseState flag, read again on every bind.
 */
package sun.umeox.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.setting.entity.PhotoDetail;
import sun.umeox.base.util.GlideUtils;
import sun.umeox.base.widget.loadandfresh.BaseViewHolder;
import sun.umeox.base.widget.loadandfresh.CommonAdapter;
import sun.umeox.setting.R;
import sun.umeox.setting.ui.BabySinglePictureActivity;

public class GridViewAdapter extends CommonAdapter<PhotoDetail> {

    /**
     * Request code for the picture screen; the host activity gets it back in onActivityResult.
     */
    public final static int DELETE_CODE = 1002;
    private int mWidth;
    private Context mContext;
    private boolean isChooseState;//是否是选择的状态
    /**
     * The same list handed to the base adapter, sent whole to the picture screen along with the
     * tapped index.
     */
    private List<PhotoDetail> dayPictureList;
    private DeviceBean mDeviceBean;

    public GridViewAdapter(List<PhotoDetail> dayPictureList, Context ctx, int layoutId, int width, boolean isChooseState,
            DeviceBean bean) {
        super(dayPictureList, ctx, layoutId);
        this.mContext = ctx;
        this.mWidth = width;
        this.isChooseState = isChooseState;
        this.dayPictureList = dayPictureList;
        this.mDeviceBean = bean;
    }

    /**
     * Does nothing in choose mode. Otherwise it needs mContext to be a FragmentActivity and the
     * list to be an ArrayList, since both are cast, and a non-null device bean.
     */
    private void hanlerItemViewOnClickListener(BaseViewHolder holder, PhotoDetail item, int postion) {
        if (!isChooseState) {
            Intent intent = new Intent();
            intent.setClass(mContext, BabySinglePictureActivity.class);
            intent.putExtra("dayPictureList", (ArrayList) this.dayPictureList);
            intent.putExtra("position", postion);
            intent.putExtra("deviceId", mDeviceBean.getDeviceId());
            ((FragmentActivity) mContext).startActivityForResult(intent, DELETE_CODE);
        }


    }

    @Override
    public void convert(BaseViewHolder holder, PhotoDetail item, int postion) {
        // Set anew on each bind so the click uses this item's position rather than an earlier one.
        holder.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GridViewAdapter.this.hanlerItemViewOnClickListener(holder, item, postion);
            }
        });
        // Width and height are both mWidth, which makes every cell square.
        holder.setItemLayoutParams(mWidth, mWidth);
        holder.setImageByUrl(R.id.gridView_picture, new BaseViewHolder.HolderImageLoader(item.getUrl()) {
            @Override
            public void displayImage(Context mContext, ImageView imageView, String mUrl) {
                GlideUtils.INSTANCE.loadImage(GridViewAdapter.this.mContext, mUrl, (AppCompatImageView) imageView);
            }
        });
        if (isChooseState) {
            holder.setViewVisibility(R.id.gridView_choose, View.VISIBLE);
            if (item.isSelected()) {
                holder.setBackgroundResource(R.id.gridView_choose, R.mipmap.icon_gridview_item_choose);
            } else {
                holder.setBackgroundResource(R.id.gridView_choose, R.mipmap.icon_gridview_item_normal);
            }
        } else {
            holder.setViewVisibility(R.id.gridView_choose, View.GONE);
        }
    }

    public void setChooseState(boolean state) {
        this.isChooseState = state;
    }

}
