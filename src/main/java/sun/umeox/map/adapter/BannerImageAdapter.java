/*
 * Abstract banner adapter whose pages are all built from the viewpager_maps layout and wrapped in
 * a BannerImageHolder; concrete subclasses supply the rest.
 */
package sun.umeox.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sun.umeox.base.R;
import com.youth.banner.adapter.BannerAdapter;
import sun.umeox.map.holder.BannerImageHolder;

public abstract class BannerImageAdapter<T> extends
    BannerAdapter<T, BannerImageHolder> {

    public BannerImageAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attaching the page is left to the pager.
        View inflate = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.viewpager_maps, parent, false);
        return new BannerImageHolder(inflate);
    }
}
