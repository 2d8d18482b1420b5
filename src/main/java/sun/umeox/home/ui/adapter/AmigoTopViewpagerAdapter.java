/*
 * Banner adapter that creates one AmigoTopViewpagerHolder per page from the base module's
 * amigo_item_main_viewpager layout; binding the data of type T is left to subclasses.
 */
package sun.umeox.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sun.umeox.base.R;
import com.youth.banner.adapter.BannerAdapter;
import sun.umeox.home.ui.holder.AmigoTopViewpagerHolder;

public abstract class AmigoTopViewpagerAdapter<T> extends BannerAdapter<T, AmigoTopViewpagerHolder> {

    public AmigoTopViewpagerAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public AmigoTopViewpagerHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot stays false since the list attaches the view itself; parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.amigo_item_main_viewpager, parent, false);
        return new AmigoTopViewpagerHolder(view);
    }

}
