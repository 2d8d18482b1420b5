package sun.umeox.base.widget.lib.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Side menu layout: a menu view lies behind the content view, on the left. Dragging the content to
 * the right from the left edge (or calling showMenu/toggle) slides it aside to show the menu,
 * leaving behindOffset pixels of the content in view; dragging it back, tapping it or showContent
 * closes the menu. Without a menu it is a plain frame around the content.
 */
public class SlidingMenu extends FrameLayout {

    private static final int ANIMATION_DURATION = 250;

    private final FrameLayout menuFrame;
    private final FrameLayout contentFrame;
    private final int touchSlop;
    private final int edgeSize;
    private int behindOffset;
    private View menu;
    private View content;

    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private boolean tracking;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = dp(24);
        behindOffset = dp(60);
        menuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        super.addView(menuFrame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addView(contentFrame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuFrame.setVisibility(INVISIBLE);
    }

    /** Views declared inside the layout become the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        contentFrame.addView(child, params);
        content = child;
    }

    public void setMenu(View view) {
        menuFrame.removeAllViews();
        menu = view;
        if (view != null) {
            menuFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getMenu() {
        return menu;
    }

    public void setContent(View view) {
        contentFrame.removeAllViews();
        content = view;
        if (view != null) {
            contentFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getContent() {
        return content;
    }

    /** Width in pixels of the content strip left in view while the menu is shown. */
    public void setBehindOffset(int offset) {
        behindOffset = Math.max(0, offset);
    }

    public boolean isMenuShowing() {
        return contentFrame.getTranslationX() > 0;
    }

    public void showMenu() {
        if (menu != null) {
            slideTo(openPosition());
        }
    }

    public void showContent() {
        slideTo(0);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    private int openPosition() {
        return Math.max(0, getWidth() - behindOffset);
    }

    private void slideTo(float x) {
        menuFrame.setVisibility(VISIBLE);
        contentFrame.animate().translationX(x).setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    if (contentFrame.getTranslationX() == 0) {
                        menuFrame.setVisibility(INVISIBLE);
                    }
                }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (menu == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = contentFrame.getTranslationX();
                dragging = false;
                // Open: any touch on the visible content strip; closed: only near the left edge.
                tracking = isMenuShowing() ? downX >= startTranslation : downX <= edgeSize;
                return isMenuShowing() && tracking;
            case MotionEvent.ACTION_MOVE:
                if (tracking && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (menu == null || !tracking) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    menuFrame.setVisibility(VISIBLE);
                    float x = startTranslation + event.getX() - downX;
                    contentFrame.setTranslationX(Math.max(0, Math.min(x, openPosition())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    slideTo(contentFrame.getTranslationX() > openPosition() / 2f ? openPosition() : 0);
                } else if (isMenuShowing()) {
                    showContent();
                }
                dragging = false;
                tracking = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                slideTo(startTranslation > 0 ? openPosition() : 0);
                dragging = false;
                tracking = false;
                return true;
            default:
                return true;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
