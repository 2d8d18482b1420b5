/*
 * Caches the ten views of one banner page built from item_main_top_version2, looked up once in the
 * constructor so bind code reuses them on each page.
 */
package sun.umeox.home.ui.holder;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import sun.umeox.base.R;

public class TopViewpagerHolder extends RecyclerView.ViewHolder {

    /**
     * 装有名称、住址信息
     */
    public AppCompatTextView name, address, update, details;

    public AppCompatImageView safeImageView;

    /**
     * 设备状态
     */
    public AppCompatTextView batteryTextView;
    public AppCompatImageView batteryImageViw;

    /**
     * 位置更新
     */
    public AppCompatImageView updateImage;
    /**
     * mProgressBar is found under R.id.locationRefresh, unlike the other fields whose names follow
     * their ids.
     */
    public ProgressBar mProgressBar;

    /**
     * 设备头像
     */
    public AppCompatImageView imageView;

    /**
     * The ids come from the base module's R; any id missing from the inflated layout leaves its
     * field null, and nothing here checks for that.
     */
    public TopViewpagerHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        name = itemView.findViewById(R.id.name);
        address = itemView.findViewById(R.id.address);
        details = itemView.findViewById(R.id.details);
        update = itemView.findViewById(R.id.update);
        updateImage = itemView.findViewById(R.id.updateImage);
        batteryTextView = itemView.findViewById(R.id.currentBatteryTextView);
        batteryImageViw = itemView.findViewById(R.id.currentBatteryImageView);
        safeImageView = itemView.findViewById(R.id.safeImageView);
        mProgressBar = itemView.findViewById(R.id.locationRefresh);
    }
}
