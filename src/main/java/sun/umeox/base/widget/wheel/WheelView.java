package sun.umeox.base.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems labels of a {@link WheelAdapter} with the current one
 * in the middle between two lines. It scrolls by dragging and flinging, always comes to rest on an
 * item, and can wrap around (cyclic). Scroll and tap listeners are told as the user moves it.
 */
public class WheelView extends View {

    private static final int SCROLL_DURATION = 400;
    private static final int COLOR_CURRENT = 0xFF222222;
    private static final int COLOR_ITEM = 0xFF9A9A9A;
    private static final int COLOR_LINE = 0xFFDDDDDD;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = 5;
    private boolean cyclic = false;

    private int currentTextSize;
    private int itemTextSize;

    /** Pixels the labels are moved down from the rest position of currentItem. */
    private int scrollingOffset;
    private boolean isScrolling;
    private boolean isTouching;
    private float lastTouchY;
    private float downY;
    private int lastScrollerY;
    private boolean justifying;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        currentTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                getResources().getDisplayMetrics());
        itemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = count > 0 ? count - 1 : 0;
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Sets the label sizes in pixels: currentSize for the selected item, itemSize for the others.
     * The row height follows the larger of the two.
     */
    public void setTextSize(int currentSize, int itemSize) {
        currentTextSize = Math.max(1, currentSize);
        itemTextSize = Math.max(1, itemSize);
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public boolean getCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Selects index; out of range it wraps on a cyclic wheel and is ignored otherwise. Animated, the
     * wheel rolls there the short way round and tells the scroll listeners as a drag would.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index == currentItem && scrollingOffset == 0) {
            return;
        }
        if (animated) {
            int steps = index - currentItem;
            if (cyclic) {
                int other = steps > 0 ? steps - count : steps + count;
                if (Math.abs(other) < Math.abs(steps)) {
                    steps = other;
                }
            }
            startScrolling();
            scroller.forceFinished(true);
            lastScrollerY = 0;
            justifying = true;
            scroller.startScroll(0, 0, 0, -steps * getItemHeight() - scrollingOffset, SCROLL_DURATION);
            postInvalidateOnAnimation();
        } else {
            scroller.forceFinished(true);
            scrollingOffset = 0;
            currentItem = index;
            invalidate();
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        int textSize = Math.max(currentTextSize, itemTextSize);
        return textSize + textSize * 2 / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        int wantedWidth = getContentWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    private int getContentWidth() {
        textPaint.setTextSize(Math.max(currentTextSize, itemTextSize));
        float width = 0;
        int max = adapter == null ? 0 : adapter.getMaximumLength();
        if (max > 0) {
            width = textPaint.measureText("0") * max;
        } else {
            int count = getItemsCount();
            for (int i = 0; i < count; i++) {
                String label = adapter.getItem(i);
                if (label != null) {
                    width = Math.max(width, textPaint.measureText(label));
                }
            }
        }
        return (int) Math.ceil(width) + getItemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String label = adapter.getItem(index);
            if (label == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / itemHeight);
            textPaint.setTextSize(currentTextSize + (itemTextSize - currentTextSize) * distance);
            textPaint.setColor(distance < 0.5f ? COLOR_CURRENT : COLOR_ITEM);
            int alpha = (int) (255 * Math.max(0.25f, 1f - Math.abs(y - centerY) / (itemHeight * (half + 0.5f))));
            textPaint.setAlpha(alpha);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(label, centerX, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                isTouching = true;
                downY = event.getY();
                lastTouchY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!isScrolling && Math.abs(y - downY) > touchSlop) {
                    startScrolling();
                    lastTouchY = y;
                }
                if (isScrolling) {
                    doScroll((int) (y - lastTouchY));
                    lastTouchY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                if (isScrolling) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        lastScrollerY = 0;
                        justifying = false;
                        scroller.fling(0, 0, 0, velocity, 0, 0,
                                -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                        postInvalidateOnAnimation();
                    } else {
                        justify();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onTap(event.getY());
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    private void onTap(float y) {
        int count = getItemsCount();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int steps = Math.round((y - centerY) / getItemHeight());
        int index = currentItem + steps;
        if (cyclic) {
            index = ((index % count) + count) % count;
        }
        if (index >= 0 && index < count) {
            for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
                listener.onItemClicked(this, index);
            }
        }
        performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Moves the labels by delta pixels (down is positive), changing currentItem row by row. */
    private void doScroll(int delta) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        int steps = scrollingOffset / itemHeight;
        int next = currentItem - steps;
        if (cyclic) {
            next = ((next % count) + count) % count;
        } else if (next < 0) {
            next = 0;
            steps = currentItem;
            if (scrollingOffset - steps * itemHeight > 0) {
                scrollingOffset = steps * itemHeight;
                scroller.forceFinished(true);
            }
        } else if (next >= count) {
            next = count - 1;
            steps = currentItem - next;
            if (scrollingOffset - steps * itemHeight < 0) {
                scrollingOffset = steps * itemHeight;
                scroller.forceFinished(true);
            }
        }
        scrollingOffset -= steps * itemHeight;
        currentItem = next;
        invalidate();
    }

    /** Rolls the labels from the current offset onto the nearest item. */
    private void justify() {
        int itemHeight = getItemHeight();
        int offset = scrollingOffset;
        int target = 0;
        if (Math.abs(offset) > itemHeight / 2) {
            target = offset > 0 ? itemHeight : -itemHeight;
            int next = currentItem + (offset > 0 ? -1 : 1);
            if (!cyclic && (next < 0 || next >= getItemsCount())) {
                target = 0;
            }
        }
        int distance = target - offset;
        if (distance == 0) {
            finishScrolling();
            return;
        }
        lastScrollerY = 0;
        justifying = true;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!isScrolling || isTouching) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
        }
        if (scroller.isFinished()) {
            if (justifying) {
                if (scrollingOffset != 0 && Math.abs(scrollingOffset) < getItemHeight() / 2) {
                    scrollingOffset = 0;
                }
                if (scrollingOffset == 0) {
                    finishScrolling();
                } else {
                    justify();
                }
            } else {
                justify();
            }
        } else {
            postInvalidateOnAnimation();
        }
    }

    private void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        justifying = false;
        scrollingOffset = 0;
        invalidate();
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
