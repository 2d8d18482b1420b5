package sun.umeox.base.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;

import e0.d_2;

import f0.f;

import i0.e_2;

import java.io.File;
import java.io.FileOutputStream;

import o.l_2;

import sun.umeox.base.R;
import sun.brasavel.base.util.ContextHolder;

import z.i_2;

/**
 * Static helpers around the image loader; every entry point returns silently when the context is
 * null, so callers get no callback and no error in that case.
 */
public class GlideUtil {

    /**
     * 下载图片 --> 子线程访问
     *
     * @param context
     * @param downId
     * @param url
     */
    public static void downloadImage(Context context, String downId, String url, OnDownloadListener listener) {
        if (null == context) {
            return;
        }
        String saveDir = ContextHolder.getAppSDDir(Environment.DIRECTORY_DOWNLOADS);
        saveDir = saveDir + "/download";
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Files are named only by downId, so two calls with the same id share one file and the
        // second returns the cached file without fetching the URL again.
        final String filePath = saveDir + "/" + downId + ".jpg";
        // An existing file short-circuits the download and reports completion on the calling
        // thread, whereas a fresh download reports from the worker thread.
        if (new File(filePath).exists()) {
            if (null != listener) {
                listener.onDownloadComplete(filePath);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread gets its own Looper and ends with Looper.loop(), which blocks,
                // so the thread stays alive after the work is done instead of exiting.
                Looper.prepare();
                Bitmap bitmap = null;
                try {
                    // load the URL as a bitmap and wait for the result
                    h_2 builder = b_2.e(context).a();
                    builder.U = url;
                    builder.W = true;
                    h_2 request = (h_2) ((h_2) builder.o(R.mipmap.ptt_default_pic)).j(R.mipmap.ptt_default_pic);
                    d_2<Bitmap> future = new d_2<>();
                    request.C(future, future, request, e_2.b);
                    // Blocks this worker thread until the bitmap is ready or the load fails; a
                    // failure leaves bitmap null, and then nothing is written and the listener is
                    // never called.
                    bitmap = future.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (null != bitmap) {
                    FileOutputStream fos = null;
                    File file = new File(filePath);
                    try {
                        fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The listener runs in finally, so it fires even when writing the JPEG
                        // threw, and the path it receives may point to a missing or partial file.
                        bitmap.recycle();
                        if (null != listener) {
                            listener.onDownloadComplete(filePath);
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    try {
                        // Inserting into MediaStore and broadcasting a scan are separate steps; a
                        // failure of the insert is only logged and the broadcast still goes out.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                file.getAbsolutePath(), downId + ".jpg", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                }
                Looper.loop();
            }
        }).start();
    }

    /**
     * 以Bitmap类型加载图片
     *
     * @param context
     * @param url
     * @param view
     * @param coverColor
     * @param target
     */
    public static void loadImageAsBitmap(final Context context, String url, final ImageView view, int coverColor, f<Bitmap> target) {
        if (null == context) {
            return;
        }
        h_2 builder = b_2.e(context).a();
        builder.U = url;
        builder.W = true;
        ((h_2) ((h_2) ((h_2) ((h_2) ((h_2) ((h_2) builder.r(i_2.b, Boolean.TRUE)).h(l_2.a)).h(l_2.b)).t(true)).o(coverColor)).j(coverColor))
                .B(new f<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable g0.b_2<? super Bitmap> transition) {
                        view.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * 显示照片 -- 有占位符
     *
     * @param context
     * @param url
     * @param view
     * @param coverColor
     */
    public static void showCriImage(Context context, String url, ImageView view, int coverColor) {
        if (null == context) {
            return;
        }
        ((h_2) ((h_2) ((h_2) ((h_2) b_2.e(context).d(url).h(l_2.a)).t(false)).o(coverColor)).j(coverColor)).D(view);
    }

    /**
     * 显示照片
     *
     * @param context
     * @param url
     * @param view
     */
    public static void showImage(Context context, String url, ImageView view) {
        if (null == context) {
            return;
        }
        ((h_2) b_2.e(context).d(url).h(l_2.a)).D(view);
    }


    public static void showImage(Context context, String url, ImageView view, f<Bitmap> target) {
        if (null == context) {
            return;
        }
        h_2 builder = b_2.e(context).a();
        builder.U = url;
        builder.W = true;
        ((h_2) ((h_2) ((h_2) builder.h(l_2.a))
                .o(R.color.gray_ccc))
                .j(R.color.gray_ccc)).B(target);
    }

    /**
     * Only an error image is set here, so the view keeps its old content while the load is
     * pending.
     */
    public static void showImage(Context context, String s, ImageView view, int holderError) {
        if (null == context) {
            return;
        }
        ((h_2) ((h_2) b_2.e(context).d(s).h(l_2.a)).j(holderError)).D(view);
    }

    private GlideUtil() {
    }

    public interface OnDownloadListener {
        void onDownloadComplete(String url);
    }
}
