/*
 * Caches the child views of one banner item so binding code can fill them through public fields
 * instead of repeated lookups. Each field is resolved once with findViewById in the constructor;
 * an id missing from the inflated layout leaves its field null, so the layout must contain all
 * nine ids.
 */
package sun.umeox.map.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import sun.umeox.base.R;

public class BannerImageHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView imageView;
    public AppCompatTextView name, min,status,heart,steps,wallet;
    public AppCompatTextView battery;
    public AppCompatImageView batteryImageViw;

    public BannerImageHolder(@NonNull View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.mapImage);
        name = itemView.findViewById(R.id.mapName);
        min = itemView.findViewById(R.id.mapMin);
        status = itemView.findViewById(R.id.mapStatus);
        heart = itemView.findViewById(R.id.mapHeart);
        steps = itemView.findViewById(R.id.step);
        wallet = itemView.findViewById(R.id.mapWallet);
        battery = itemView.findViewById(R.id.battery);
        batteryImageViw = itemView.findViewById(R.id.batteryImage);
    }
}
