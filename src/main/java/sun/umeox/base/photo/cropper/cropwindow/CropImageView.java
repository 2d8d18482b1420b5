package sun.umeox.base.photo.cropper.cropwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import sun.umeox.base.databinding.CropImageViewBinding;

/**
 * Shows a picture fitted into the view (centred, whole picture visible) with a crop rectangle on
 * top that the user moves and resizes; getCroppedImage() cuts the chosen part out of the original
 * bitmap at the bitmap's own resolution.
 */
public class CropImageView extends FrameLayout {

    /** Guidelines are never shown. */
    public static final int GUIDELINES_OFF = 0;
    /** Guidelines are shown while the rectangle is being touched. */
    public static final int GUIDELINES_ON_TOUCH = 1;
    /** Guidelines are always shown. */
    public static final int GUIDELINES_ON = 2;

    private final ImageView mImageView;
    private final CropOverlayView mCropOverlayView;
    private Bitmap mBitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CropImageViewBinding binding = CropImageViewBinding.inflate(LayoutInflater.from(context), this);
        mImageView = binding.ImageViewImage;
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mCropOverlayView = binding.CropOverlayView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
        updateBitmapRect(getWidth(), getHeight());
    }

    /**
     * @param guidelines GUIDELINES_OFF, GUIDELINES_ON_TOUCH or GUIDELINES_ON
     */
    public void setGuidelines(int guidelines) {
        mCropOverlayView.setGuidelines(guidelines);
    }

    /**
     * A fixed rectangle keeps the aspect ratio (square unless set otherwise) while it is resized.
     */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        mCropOverlayView.setFixedAspectRatio(fixedAspectRatio);
    }

    /**
     * The part of the bitmap under the crop rectangle, or null when no bitmap is set or the view
     * has not been laid out yet.
     */
    public Bitmap getCroppedImage() {
        RectF bitmapRect = mCropOverlayView.getBitmapRect();
        if (mBitmap == null || bitmapRect == null || bitmapRect.width() <= 0) {
            return null;
        }
        RectF crop = mCropOverlayView.getCropRect();
        float scale = bitmapRect.width() / mBitmap.getWidth();
        int x = clamp(Math.round((crop.left - bitmapRect.left) / scale), 0, mBitmap.getWidth() - 1);
        int y = clamp(Math.round((crop.top - bitmapRect.top) / scale), 0, mBitmap.getHeight() - 1);
        int width = clamp(Math.round(crop.width() / scale), 1, mBitmap.getWidth() - x);
        int height = clamp(Math.round(crop.height() / scale), 1, mBitmap.getHeight() - y);
        return Bitmap.createBitmap(mBitmap, x, y, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBitmapRect(w, h);
    }

    /**
     * Where FIT_CENTER draws the bitmap in a w by h view; the crop rectangle is kept inside it.
     */
    private void updateBitmapRect(int w, int h) {
        if (mBitmap == null || w <= 0 || h <= 0) {
            return;
        }
        float scale = Math.min((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
        float shownWidth = mBitmap.getWidth() * scale;
        float shownHeight = mBitmap.getHeight() * scale;
        float left = (w - shownWidth) / 2f;
        float top = (h - shownHeight) / 2f;
        mCropOverlayView.setBitmapRect(new RectF(left, top, left + shownWidth, top + shownHeight));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
