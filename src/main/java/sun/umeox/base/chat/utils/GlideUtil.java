package sun.umeox.base.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import sun.umeox.base.R;
import sun.brasavel.base.util.ContextHolder;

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
        // thread, whereas a fresh download reports on the main thread.
        if (new File(filePath).exists()) {
            if (null != listener) {
                listener.onDownloadComplete(filePath);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread ends when the work is done; the listener runs on the main thread.
                Bitmap bitmap = null;
                try {
                    // load the URL as a bitmap and wait for the result
                    FutureTarget<Bitmap> future = Glide.with(context).asBitmap().load(url)
                            .placeholder(R.mipmap.ptt_default_pic).error(R.mipmap.ptt_default_pic).submit();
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
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloadComplete(filePath);
                                }
                            });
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
    public static void loadImageAsBitmap(final Context context, String url, final ImageView view, int coverColor, SimpleTarget<Bitmap> target) {
        if (null == context) {
            return;
        }
        // The caller's target gets the bitmap after it is shown, so it can size the view or keep it.
        Glide.with(context).asBitmap().load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(coverColor).error(coverColor)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        view.setImageBitmap(bitmap);
                        if (target != null) {
                            target.onResourceReady(bitmap, transition);
                        }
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
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).placeholder(coverColor).error(coverColor).into(view);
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
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }


    public static void showImage(Context context, String url, ImageView view, SimpleTarget<Bitmap> target) {
        if (null == context) {
            return;
        }
        Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.gray_ccc)
                .error(R.color.gray_ccc).into(target);
    }

    /**
     * Only an error image is set here, so the view keeps its old content while the load is
     * pending.
     */
    public static void showImage(Context context, String s, ImageView view, int holderError) {
        if (null == context) {
            return;
        }
        Glide.with(context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).error(holderError).into(view);
    }

    private GlideUtil() {
    }

    public interface OnDownloadListener {
        void onDownloadComplete(String url);
    }
}
