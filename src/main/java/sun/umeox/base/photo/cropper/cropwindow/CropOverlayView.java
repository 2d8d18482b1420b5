package sun.umeox.base.photo.cropper.cropwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop rectangle drawn over the picture: the area outside it is darkened, its corners and
 * edges can be dragged to resize it and its inside to move it. It never leaves the picture's rect
 * (set by CropImageView) and never gets smaller than MIN_SIZE_DP.
 */
public class CropOverlayView extends View {

    private static final float MIN_SIZE_DP = 40f;
    private static final float TOUCH_RADIUS_DP = 24f;
    /** The first rectangle fills this share of the picture. */
    private static final float INITIAL_SHARE = 0.8f;

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int TOP = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSurroundingPaint = new Paint();

    private final float mMinSize;
    private final float mTouchRadius;
    private final float mCornerLength;

    private RectF mBitmapRect;
    private final RectF mCropRect = new RectF();
    private boolean mFixedAspectRatio;
    private float mAspectRatio = 1f;
    private int mGuidelines = CropImageView.GUIDELINES_ON_TOUCH;

    private int mPressed = NONE;
    private float mLastX;
    private float mLastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMinSize = dp(MIN_SIZE_DP);
        mTouchRadius = dp(TOUCH_RADIUS_DP);
        mCornerLength = dp(20f);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(dp(2f));
        mBorderPaint.setColor(Color.argb(170, 255, 255, 255));
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setStrokeWidth(dp(1f));
        mGuidelinePaint.setColor(Color.argb(170, 255, 255, 255));
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(dp(4f));
        mCornerPaint.setColor(Color.WHITE);
        mSurroundingPaint.setColor(Color.argb(150, 0, 0, 0));
    }

    void setGuidelines(int guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    void setFixedAspectRatio(boolean fixedAspectRatio) {
        mFixedAspectRatio = fixedAspectRatio;
        if (mBitmapRect != null) {
            resetCropRect();
        }
    }

    /**
     * The shown picture's rect in this view; the crop rectangle starts again centred in it.
     */
    void setBitmapRect(RectF bitmapRect) {
        mBitmapRect = new RectF(bitmapRect);
        resetCropRect();
    }

    RectF getBitmapRect() {
        return mBitmapRect;
    }

    RectF getCropRect() {
        return new RectF(mCropRect);
    }

    private void resetCropRect() {
        float width = mBitmapRect.width() * INITIAL_SHARE;
        float height = mBitmapRect.height() * INITIAL_SHARE;
        if (mFixedAspectRatio) {
            if (width / height > mAspectRatio) {
                width = height * mAspectRatio;
            } else {
                height = width / mAspectRatio;
            }
        }
        float cx = mBitmapRect.centerX();
        float cy = mBitmapRect.centerY();
        mCropRect.set(cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmapRect == null) {
            return;
        }
        RectF r = mCropRect;
        // darken the picture around the rectangle
        canvas.drawRect(mBitmapRect.left, mBitmapRect.top, mBitmapRect.right, r.top, mSurroundingPaint);
        canvas.drawRect(mBitmapRect.left, r.bottom, mBitmapRect.right, mBitmapRect.bottom, mSurroundingPaint);
        canvas.drawRect(mBitmapRect.left, r.top, r.left, r.bottom, mSurroundingPaint);
        canvas.drawRect(r.right, r.top, mBitmapRect.right, r.bottom, mSurroundingPaint);

        if (mGuidelines == CropImageView.GUIDELINES_ON
                || (mGuidelines == CropImageView.GUIDELINES_ON_TOUCH && mPressed != NONE)) {
            float thirdWidth = r.width() / 3f;
            float thirdHeight = r.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(r.left + thirdWidth * i, r.top, r.left + thirdWidth * i, r.bottom, mGuidelinePaint);
                canvas.drawLine(r.left, r.top + thirdHeight * i, r.right, r.top + thirdHeight * i, mGuidelinePaint);
            }
        }
        canvas.drawRect(r, mBorderPaint);

        float c = Math.min(mCornerLength, Math.min(r.width(), r.height()) / 2f);
        canvas.drawLine(r.left, r.top, r.left + c, r.top, mCornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + c, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right - c, r.top, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + c, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + c, r.bottom, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - c, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - c, r.bottom, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - c, mCornerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmapRect == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = findHandle(x, y);
                if (mPressed == NONE) {
                    return false;
                }
                mLastX = x;
                mLastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressed == MOVE) {
                    move(x - mLastX, y - mLastY);
                } else if (mPressed != NONE) {
                    resize(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressed = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return mPressed != NONE;
        }
    }

    /**
     * A corner is two edges (LEFT | TOP ...); inside the rectangle away from the edges is MOVE.
     */
    private int findHandle(float x, float y) {
        RectF r = mCropRect;
        boolean withinX = x > r.left - mTouchRadius && x < r.right + mTouchRadius;
        boolean withinY = y > r.top - mTouchRadius && y < r.bottom + mTouchRadius;
        if (!withinX || !withinY) {
            return NONE;
        }
        int handle = NONE;
        if (Math.abs(x - r.left) < mTouchRadius) {
            handle |= LEFT;
        } else if (Math.abs(x - r.right) < mTouchRadius) {
            handle |= RIGHT;
        }
        if (Math.abs(y - r.top) < mTouchRadius) {
            handle |= TOP;
        } else if (Math.abs(y - r.bottom) < mTouchRadius) {
            handle |= BOTTOM;
        }
        if (handle == NONE && r.contains(x, y)) {
            handle = MOVE;
        }
        return handle;
    }

    private void move(float dx, float dy) {
        dx = Math.max(mBitmapRect.left - mCropRect.left, Math.min(mBitmapRect.right - mCropRect.right, dx));
        dy = Math.max(mBitmapRect.top - mCropRect.top, Math.min(mBitmapRect.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    private void resize(float x, float y) {
        RectF b = mBitmapRect;
        RectF r = mCropRect;
        float minWidth = Math.min(mMinSize, b.width());
        float minHeight = Math.min(mMinSize, b.height());
        if (!mFixedAspectRatio) {
            if ((mPressed & LEFT) != 0) {
                r.left = clamp(x, b.left, r.right - minWidth);
            } else if ((mPressed & RIGHT) != 0) {
                r.right = clamp(x, r.left + minWidth, b.right);
            }
            if ((mPressed & TOP) != 0) {
                r.top = clamp(y, b.top, r.bottom - minHeight);
            } else if ((mPressed & BOTTOM) != 0) {
                r.bottom = clamp(y, r.top + minHeight, b.bottom);
            }
            return;
        }
        boolean horizontal = (mPressed & (LEFT | RIGHT)) != 0;
        boolean vertical = (mPressed & (TOP | BOTTOM)) != 0;
        // the width the pointer asks for, the edge opposite the dragged one staying in place
        float width;
        if (horizontal) {
            width = (mPressed & LEFT) != 0 ? r.right - x : x - r.left;
            if (vertical) {
                float height = (mPressed & TOP) != 0 ? r.bottom - y : y - r.top;
                width = Math.max(width, height * mAspectRatio);
            }
        } else {
            width = ((mPressed & TOP) != 0 ? r.bottom - y : y - r.top) * mAspectRatio;
        }
        // the room the picture leaves in each direction the rectangle grows
        float maxWidth;
        if (horizontal) {
            maxWidth = (mPressed & LEFT) != 0 ? r.right - b.left : b.right - r.left;
        } else {
            maxWidth = 2f * Math.min(r.centerX() - b.left, b.right - r.centerX());
        }
        float maxHeight;
        if (vertical) {
            maxHeight = (mPressed & TOP) != 0 ? r.bottom - b.top : b.bottom - r.top;
        } else {
            maxHeight = 2f * Math.min(r.centerY() - b.top, b.bottom - r.centerY());
        }
        maxWidth = Math.min(maxWidth, maxHeight * mAspectRatio);
        float minSide = Math.min(Math.max(minWidth, minHeight * mAspectRatio), maxWidth);
        width = clamp(width, minSide, maxWidth);
        float height = width / mAspectRatio;

        if (horizontal) {
            if ((mPressed & LEFT) != 0) {
                r.left = r.right - width;
            } else {
                r.right = r.left + width;
            }
        } else {
            float cx = r.centerX();
            r.left = cx - width / 2f;
            r.right = cx + width / 2f;
        }
        if (vertical) {
            if ((mPressed & TOP) != 0) {
                r.top = r.bottom - height;
            } else {
                r.bottom = r.top + height;
            }
        } else {
            float cy = r.centerY();
            r.top = cy - height / 2f;
            r.bottom = cy + height / 2f;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
