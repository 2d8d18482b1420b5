package sun.umeox.setting.viewpager.manager;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.List;

import sun.brasavel.setting.viewpager.interfaces.IViewPagerDelegate;
import sun.brasavel.setting.viewpager.viewmodel.BaseVM;

/**
 * Holds the page delegates of a PagerAdapter and hands each page to the delegate whose
 * getDelegateType() equals the item's view type.
 *
 * @param <T> the item type of the adapter's list
 */
public class ViewPagerDelegateManager<T extends BaseVM> {

    private final List<IViewPagerDelegate<List<T>>> mDelegates = new ArrayList<>();

    /**
     * The delegate that built each page, so the page can be released by the same delegate.
     */
    private final SparseArrayCompat<IViewPagerDelegate<List<T>>> mPageDelegates = new SparseArrayCompat<>();

    public void addDelegate(IViewPagerDelegate<List<T>> delegate) {
        if (delegate != null && !mDelegates.contains(delegate)) {
            mDelegates.add(delegate);
        }
    }

    public Object instantiateItem(List<T> items, ViewGroup container, int position) {
        IViewPagerDelegate<List<T>> delegate = getDelegate(items.get(position).getViewType());
        if (delegate == null) {
            throw new IllegalStateException("No delegate for view type "
                    + items.get(position).getViewType() + " at position " + position);
        }
        mPageDelegates.put(position, delegate);
        return delegate.instantiateItem(items, container, position);
    }

    public void destroyViewHolder(int position) {
        IViewPagerDelegate<List<T>> delegate = mPageDelegates.get(position);
        if (delegate != null) {
            delegate.destroyViewHolder(position);
            mPageDelegates.remove(position);
        }
    }

    private IViewPagerDelegate<List<T>> getDelegate(int viewType) {
        for (IViewPagerDelegate<List<T>> delegate : mDelegates) {
            if (delegate.getDelegateType() == viewType) {
                return delegate;
            }
        }
        return null;
    }
}
