/*
 * GridView that consumes every ACTION_MOVE event itself, so moves never reach the grid's scrolling
 * while taps dispatch normally.
 */
package sun.umeox.chat.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class StickerGrid extends GridView {

    public StickerGrid(Context context) {
        super(context);
    }

    public StickerGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true reports the move as handled without passing it to GridView.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
