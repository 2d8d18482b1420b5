package sun.umeox.base.widget.loadandfresh;

/**
 * Picks the item layout per row for a {@link CommonRecyclerAdapter}; the layout id is also the
 * row's view type.
 */
public interface MultiTypeSupport<T> {

    int getLayoutId(T item, int position);
}
