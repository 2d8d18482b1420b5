/*
 * Banner adapter that builds a TopViewpagerHolder for each page from the base module's
 * item_main_top_version2 layout, leaving the binding of each T item to subclasses; viewType is
 * ignored, so every page uses the same layout.
 */
package sun.umeox.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sun.umeox.base.R;
import com.youth.banner.adapter.BannerAdapter;
import sun.umeox.home.ui.holder.TopViewpagerHolder;

public abstract class TopViewpagerAdapter<T> extends BannerAdapter<T, TopViewpagerHolder> {

    public TopViewpagerAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public TopViewpagerHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_main_top_version2, parent, false);
        return new TopViewpagerHolder(view);
    }

}
