package sun.umeox.base.widget.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Ring progress indicator: a background circle with an arc on top that runs clockwise from the top
 * for progress / progressMax of the turn.
 */
public class CircularProgressBar extends View {

    private float progress = 0f;
    private int progressMax = 100;
    private int progressBarColor = 0xFF2196F3;
    private int backgroundProgressBarColor = 0x1F000000;
    private final float barWidth;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = 6 * context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(barWidth);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(barWidth);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, progressMax));
        invalidate();
    }

    public int getProgressMax() {
        return progressMax;
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = Math.max(0, progressMax);
        setProgress(progress);
    }

    /** Moves the arc from its current progress to progress over duration milliseconds (0: at once). */
    public void setProgressWithAnimation(float progress, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        if (duration <= 0) {
            setProgress(progress);
            return;
        }
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }

    public void setProgressWithAnimation(int progress, long duration) {
        setProgressWithAnimation((float) progress, duration);
    }

    public int getProgressBarColor() {
        return progressBarColor;
    }

    public void setProgressBarColor(int color) {
        progressBarColor = color;
        invalidate();
    }

    public int getBackgroundProgressBarColor() {
        return backgroundProgressBarColor;
    }

    public void setBackgroundProgressBarColor(int color) {
        backgroundProgressBarColor = color;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - barWidth) / 2f;
        if (radius <= 0) {
            return;
        }
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        backgroundPaint.setColor(backgroundProgressBarColor);
        canvas.drawOval(rect, backgroundPaint);
        if (progressMax > 0 && progress > 0) {
            foregroundPaint.setColor(progressBarColor);
            canvas.drawArc(rect, -90f, 360f * progress / progressMax, false, foregroundPaint);
        }
    }
}
