package sun.umeox.base.widget.wheel;

/**
 * Told when a wheel starts moving (drag, fling or animated setCurrentItem) and when it has come to
 * rest on an item; getCurrentItem() is final by the time onScrollingFinished runs.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
