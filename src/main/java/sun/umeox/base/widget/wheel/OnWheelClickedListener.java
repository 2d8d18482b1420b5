package sun.umeox.base.widget.wheel;

/**
 * Told when the user taps a wheel without dragging it; itemIndex is the item under the finger.
 */
public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
