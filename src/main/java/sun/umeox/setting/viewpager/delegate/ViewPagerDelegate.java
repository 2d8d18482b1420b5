package sun.umeox.setting.viewpager.delegate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import java.util.List;

import sun.brasavel.setting.viewpager.interfaces.IViewPagerDelegate;

/**
 * This abstract class is used by the adapter to
 * deal with the view binding of each page.
 * Override {@link #destroyViewHolder(int)} if you want to do something
 * when a page's view holder is released.
 *
 * @param <T> the type of the items in the linked data set from the adapter
 *
 */
public abstract class ViewPagerDelegate<T> implements IViewPagerDelegate<List<T>> {

    /**
     * View holders keyed by page position; an entry lives until destroyViewHolder removes it for
     * that position.
     */
    public SparseArrayCompat<Object> mViewHolders;


    public ViewPagerDelegate() {
        mViewHolders = new SparseArrayCompat<>();
    }

    /**
     * 讲数据绑定到View中
     *
     * @param view item view
     * @param position 位置
     * @param data 数据
     */
    public void onCreateViewHolder(@NonNull View view, int position, T data) {
        // each position has one view holder, created on first use
        Object viewHolder = mViewHolders.get(position);
        // A holder already cached for this position is reused, so buildViewHolder runs only once
        // per position until it is destroyed.
        if (viewHolder == null) {
            viewHolder = buildViewHolder(view);
            mViewHolders.put(position, viewHolder);
        }

        // Binding runs on every call, including when the holder was reused, so the page always
        // shows the latest data.
        onBindViewHolder(data, viewHolder);
    }

    public abstract Object buildViewHolder(@NonNull View view);

    public abstract void onBindViewHolder(T data, Object viewHolder);

    @Override
    public void destroyViewHolder(int position) {
        // Removing the entry means the next onCreateViewHolder for this position builds a fresh
        // holder.
        mViewHolders.remove(position);
    }
}
