package sun.umeox.base.widget.wheel;

/**
 * Wheel adapter over the numbers minValue..maxValue (both included), each formatted with a
 * String.format pattern such as "%1s cm".
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /**
     * Two-digit labels ("00", "01" … "59"), for hours and minutes. The third argument is the label
     * text size the older wheel took here; this wheel draws with the sizes given to
     * {@link WheelView#setTextSize(int, int)}, so it does not use it.
     */
    public NumericWheelAdapter(int minValue, int maxValue, int textSize) {
        this(minValue, maxValue, "%02d");
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int length = Integer.toString(max).length();
        if (minValue < 0) {
            length++;
        }
        if (format != null) {
            length = Math.max(length, String.format(format, max).length());
        }
        return length;
    }
}
