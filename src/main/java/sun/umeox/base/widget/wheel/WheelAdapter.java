package sun.umeox.base.widget.wheel;

/**
 * Supplies the labels a {@link WheelView} shows, one per index from 0 to getItemsCount() - 1.
 */
public interface WheelAdapter {

    int getItemsCount();

    /** Label of the item at index, or null when there is none. */
    String getItem(int index);

    /** Length in characters of the longest label, or -1 when unknown; the wheel uses it for its width. */
    int getMaximumLength();
}
