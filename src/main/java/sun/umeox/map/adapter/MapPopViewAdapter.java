/*
 * Supplies the Google Maps info window for markers by filling one fixed layout with a time string
 * given at construction. Both map callbacks run render on their own pre-inflated view and return
 * that same view instance on every call.
 */
package sun.umeox.map.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

import sun.umeox.base.util.LogUtils;
import sun.umeox.map.R;

public class MapPopViewAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;
    private Marker cMarker = null;
    private View mWindow;
    private View mContents;
    private AppCompatTextView timeTextView;
    private String locationTime;

    /**
     * The context must be an Activity, since its inflater is reached by a cast; a plain Context
     * throws ClassCastException here.
     */
    public MapPopViewAdapter(Context context, String locationTime) {
        this.context = context;
        mWindow = ((Activity) context).getLayoutInflater()
            .inflate(R.layout.kid_locaition_no_image, null);
        mContents = ((Activity) context).getLayoutInflater()
            .inflate(R.layout.kid_locaition_no_image, null);
        this.locationTime = locationTime;
    }

    /**
     * 自定义弹窗内容
     *
     * @param marker 标记
     * @param view 视图
     */
    private void render(Marker marker, View view) {
        // The text shown does not depend on the marker: every marker gets the same locationTime.
        cMarker = marker;
        timeTextView = view.findViewById(R.id.totalTime);
        timeTextView.setText(locationTime);
        LogUtils.INSTANCE.d("timeTextView", timeTextView.getText());
    }

    @Override
    public View getInfoContents(Marker marker) {
        render(marker, mContents);
        return mContents;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        render(marker, mWindow);
        return mWindow;
    }
}
