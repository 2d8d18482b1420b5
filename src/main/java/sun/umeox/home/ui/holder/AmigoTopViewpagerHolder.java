/*
 * Caches the views of one amigo banner page so the adapter's bind code can fill them without
 * repeated lookups. The constructor resolves all nine views once, against ids in the base module's
 * R.
 */
package sun.umeox.home.ui.holder;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.base.R;

public class AmigoTopViewpagerHolder extends RecyclerView.ViewHolder {

    /**
     * 装有名称、住址信息
     */
    public AppCompatTextView deviceName, deviceAddress, updateTime;

    /**
     * 设备头像
     */
    public ShapeableImageView deviceAvatar;

    public AppCompatImageView safeIco;

    /**
     * 设备状态
     */
    public AppCompatTextView batteryTextView;
    public AppCompatImageView batteryImageViw;

    /**
     * 位置更新
     */
    public AppCompatImageView updateImage;
    public ProgressBar refreshProgressBar;


    /**
     * findViewById returns null for an id the inflated layout lacks, so each field is only as
     * valid as the layout passed in; with AmigoTopViewpagerAdapter that layout is
     * amigo_item_main_viewpager.
     */
    public AmigoTopViewpagerHolder(@NonNull View itemView) {
        super(itemView);
        deviceAvatar = itemView.findViewById(R.id.amigoHeadImageView);
        safeIco = itemView.findViewById(R.id.amigoSafeImageView);
        deviceName = itemView.findViewById(R.id.amigoName);
        batteryImageViw = itemView.findViewById(R.id.amigoBatteryImage);
        batteryTextView = itemView.findViewById(R.id.amigoBatteryText);
        updateImage = itemView.findViewById(R.id.amigoUpdateImage);
        refreshProgressBar = itemView.findViewById(R.id.amigoLocationRefresh);
        updateTime = itemView.findViewById(R.id.amigoUpdateTime);
        deviceAddress = itemView.findViewById(R.id.amigoAddress);
    }
}
