/*
 * ImageSpan that centres its drawable vertically within the text line instead of sitting on the
 * baseline, and sizes the line's font metrics around the drawable's height.
 */
package sun.umeox.chat.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    /**
     * 参数x起始坐标（左边）
     * 参数top指图片顶部所在行的顶部
     * 参数y指图片所在行的baseline
     * 参数bottom指图片所在行的底部
     */

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centres the drawable in the line: top 0, bottom 40 and drawable height 20 give transY
        // 10.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();
        Rect bounds = b.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;
            // Spreads the drawable's height around the baseline, shifted up by a quarter of the
            // font height: drawable 40 and font 20 give ascent -25 and descent 15, a line exactly
            // 40 tall.
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.descent = drHeight / 2 - fontHeight / 4;
            fm.top = -(drHeight / 2 + fontHeight / 4);
            fm.bottom = drHeight / 2 - fontHeight / 4;
        }
        return bounds.right;
    }
}
