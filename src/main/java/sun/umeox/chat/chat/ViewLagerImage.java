/*
 * Dialog that shows one image file full screen for viewing. On create it decodes the file, scales
 * it to the screen width and shows it, then also loads the same path through Glide with a
 * placeholder and replaces the image when that load is ready. Any touch closes the dialog, and
 * onStop recycles the decoded bitmap.
 */
package sun.umeox.chat.chat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import sun.umeox.base.chat.utils.GlideUtil;
import sun.umeox.chat.R;

class ViewLagerImage extends Dialog {
    private Context context;
    private ImageView img;//大图布局元素
    private String path;// 图片地址
    private Bitmap bitmap;

    public ViewLagerImage(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public ViewLagerImage(Context context, int dialog, String path) {
        super(context, dialog);
        this.path = path;
        this.context = context;
    }

    /**
     * 按屏幕宽度等比缩放图片。
     */
    public static Bitmap FitTheScreenSizeImage(Bitmap src, int screenWidth,
                                               int screenHeight) {
        if (src != null) {
            int imageWidth = src.getWidth();
            // Uniform scale from the width ratio alone: a 540x300 image on a 1080-wide screen gets
            // factor 2.0 and becomes 1080x600, whatever its height.
            float n = screenWidth / (float) imageWidth;
            Matrix mt = new Matrix();
            mt.postScale(n, n);
            return Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                    src.getHeight(), mt, true);
        }
        return null;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_photo_view);
        // 通过findviewById得到显示图片的imageview
        img = findViewById(R.id.large_image);
        // Returns null if the file cannot be decoded; the scaling then also returns null and the
        // view is left for Glide to fill.
        bitmap = BitmapFactory.decodeFile(path);

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        int screenWidth = wm.getDefaultDisplay().getWidth();

        int screenHeight = wm.getDefaultDisplay().getHeight();

        // The scaled copy replaces the field, so onStop recycles the bitmap that is actually
        // shown.
        bitmap = FitTheScreenSizeImage(this.bitmap, screenWidth, screenHeight);

        if (bitmap != null) {
            // 填满屏幕
            img.setImageBitmap(bitmap);
        }
        // 点击外部拦截掉 取消dialog
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // 全屏显示
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The Glide result replaces the decoded image when ready; until then the decoded bitmap or
        // the placeholder is shown.
        GlideUtil.loadImageAsBitmap(context, path, img, R.mipmap.ptt_default_pic, new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                img.setImageBitmap(resource);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        cancel();
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Recycling frees the pixel memory; the view must not draw this bitmap after the dialog
        // stops.
        if (bitmap != null) {
            bitmap.recycle();// 回收bitmap空间
            bitmap = null;
        }
    }
}
