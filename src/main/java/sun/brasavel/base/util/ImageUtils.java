package sun.brasavel.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import com.nostra13.universalimageloader.utils.L;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.BufferedOutputStream;
import sun.umeox.base.util.LogUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;


import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;


import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;


import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;


/**
 * Holds only static members, so every caller shares the defaults and caches that init sets up.
 */
public class ImageUtils {

    /**
     * Placeholder drawable resource shown while a load is running; it stays 0 until init assigns
     * it.
     */
    private static int loadingRes;
    /**
     * Drawable resource shown for an empty URL or a failed load by the overloads that take no
     * explicit resources.
     */
    private static int failedRes;
    /**
     * Directory used both for the loader's disk cache and for BitmapUtils; it is set by init.
     */
    private static String cacheDir;
    /**
     * Created lazily by getBitmapUtil or eagerly by init, and set back to null by
     * resetBitmapUtils.
     */
    private static BitmapUtils bitmapUtils;

    /**
     * resampleImage rejects any decoded image with a side below this length and returns false.
     */
    private final static int IMAGE_MIN_WIDTH = 100;
    public final static int IMAGE_MAX_WIDTH = 400;
    public final static int IMAGE_MAX_HEIGHT = 400;

    /**
     * Overwrites the source file in place with a downsampled JPEG. If decoding fails, writeToFile
     * gets null, returns false and leaves the file untouched.
     */
    public static void compressImage(String imagePath, int qWidth, int qHeight, int qQuality) {
        Bitmap bitmap = decodeFile(imagePath, qWidth, qHeight);
        writeToFile(imagePath, bitmap, qQuality);
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes with a
     * power-of-two sample size. imgHeight only decides whether to shrink; the factor compares
     * imgWidth with the longest side. Example: 3000x2000 with imgWidth 400 gives
     * log2(3000/400)=2.91, which rounds to 3, so the sample is 8 and the result is about 375x250.
     * Because of the rounding, the result can be larger than the requested bounds. BitmapFactory
     * returns null if the file cannot be decoded.
     */
    public static Bitmap decodeFile(String imagePath, int imgWidth, int imgHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // Stays 1 when the image already fits, which means a full-size decode.
        double scale = 1;
        if (options.outWidth > imgWidth || options.outHeight > imgHeight) {
            scale = Math.pow(2,
                    (int) Math.round(Math.log(imgWidth
                            / (double) Math.max(options.outHeight, options.outWidth))
                            / Math.log(0.5)));
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The first pass left inJustDecodeBounds set, so it has to be cleared before this second
        // decode returns pixels.
        options.inSampleSize = (int) scale;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

        return bitmap;
    }

    /**
     * An empty URL never reaches the loader: the failed resource is set at once, as the image of
     * an ImageView or as the background of any other view.
     */
    public static <T extends View> void displayImage(Context context, T view,
                                                     String url) {
        if(url.isEmpty()) {
            if(view instanceof ImageView) {
                ((ImageView)view).setImageResource(failedRes);
            } else {
                view.setBackgroundResource(failedRes);
            }
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://") &&! url.startsWith("file:///")){
            url = "file:///" + url;
        }
        // Uses the static defaults from init and no callback.
        displayImage(context, view, url, failedRes, loadingRes, null);
    }

    /**
     * Caller-supplied resources replace the defaults. The URL is passed on unprefixed here, and
     * displayImageByImageLoader prefixes it.
     */
    public static <T extends View> void displayImage(Context context, T view,
                                                     String url, int failedRes, int loadingRes) {
        displayImage(context, view, url, failedRes, loadingRes, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> void displayImage(Context context, T view,
                                                     String url, ImageLoadCallback<T> callabck) {
        // Keeps the default resources but attaches a callback.
        displayImage(context, view, url, failedRes, loadingRes, callabck);
    }

    /**
     * Every non-rounded overload ends here, and this one forwards directly to the loader path.
     */
    public static <T extends View> void displayImage(Context context, T view,
                                                     String url, int failedRes, int loadingRes,
                                                     ImageLoadCallback<T> callabck) {
        displayImageByImageLoader(context, view, url, failedRes, loadingRes,
                callabck);
    }

    /**
     * Rounded-corner variant. The radius goes to MyDisplayer, and 0 means plain square corners.
     */
    public static <T extends View> void displayImage(Context context, T view,
                                                     String url, int radius) {
        displayImage(context, view, url, radius, null);
    }

    /**
     * Same as the rounded overload above, with an optional callback and the default resources from
     * init.
     */
    public static <T extends View> void displayImage(Context context, T view,
                                                     String url, int radius, ImageLoadCallback<T> callabck) {
        displayImageByImageLoader(context, view, url, radius, failedRes, loadingRes,
                callabck);
    }

    /**
     * Despite its name, the int parameter is used as the drawable resource for the loading, empty
     * and failed states, not as a corner radius. Rendering is left entirely to the given
     * displayer, and no callback is attached. A null view is tolerated only in the empty-URL
     * branch for non-ImageViews.
     */
    public static <T extends View> void displayImageWithDisplayer(Context context, T view,
                                                                  String url, int radius, BitmapDisplayer displayer) {
        if(url.isEmpty()) {
            if(view instanceof ImageView) {
                ((ImageView)view).setImageResource(radius);
            } else {
                if(view != null) {
                    view.setBackgroundResource(radius);
                }
            }
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://") &&! url.startsWith("file:///")){
            url = "file:///" + url;
        }

        // One resource serves all three placeholder states.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(radius);
        optionsBuilder.showImageForEmptyUri(radius);
        optionsBuilder.showImageOnFail(radius);
        // Caches in memory and on disk, and applies the EXIF orientation while decoding.
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        optionsBuilder.displayer(displayer);
        DisplayImageOptions options = optionsBuilder.build();
        // An ImageView is handed over directly; any other view goes through MyViewAware so the
        // result lands in its background.
        if (view instanceof ImageView) {
            getImageLoader().displayImage(url, (ImageView) view,
                    options, null);
        } else {
            getImageLoader().displayImage(url, new MyViewAware(view),
                    options, null);
        }
    }

    /**
     * Passes the static loading resource as the placeholder for all states, including failure.
     */
    public static <T extends View> void displayImageWithDisplayer(Context context, T view,
                                                                  String url, BitmapDisplayer displayer) {
        displayImageWithDisplayer(context, view, url, loadingRes, displayer);
    }

    /**
     * Builds loader options with separate loading and failed resources, a non-rounding MyDisplayer
     * and an optional listener. A null URL skips prefixing and is handed to the loader unchanged.
     */
    private static <T extends View> void displayImageByImageLoader(Context context,
                                                                   T view, String url, int failedRes, int loadingRes,
                                                                   ImageLoadCallback<T> callabck) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file:///")) {
            url = "file:///" + url;
        }
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(loadingRes);
        optionsBuilder.showImageForEmptyUri(failedRes);
        optionsBuilder.showImageOnFail(failedRes);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        // MyDisplayer() means radius 0, so the bitmap is shown as a plain BitmapDrawable.
        optionsBuilder.displayer(new MyDisplayer());
        DisplayImageOptions options = optionsBuilder.build();
        // A listener is created only when a callback is given; otherwise the loader receives null.
        ImageLoadListener<T> loader = null;
        if (callabck != null) {
            loader = new ImageLoadListener<T>(callabck);
        }
        if (view instanceof ImageView) {
            getImageLoader().displayImage(url, (ImageView) view,
                    options, loader);
        } else {
            getImageLoader().displayImage(url, new MyViewAware(view),
                    options, loader);
        }
    }


    /**
     * Identical to the overload above except that MyDisplayer rounds corners by the given radius.
     */
    private static <T extends View> void displayImageByImageLoader(Context context,
                                                                   T view, String url, int radius, int failedRes, int loadingRes,
                                                                   ImageLoadCallback<T> callabck) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file:///")) {
            url = "file:///" + url;
        }
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.showImageOnLoading(loadingRes);
        optionsBuilder.showImageForEmptyUri(failedRes);
        optionsBuilder.showImageOnFail(failedRes);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.considerExifParams(true);
        // The radius is stored in RoundedBitmapDisplayer's cornerRadius, which MyDisplayer.display
        // checks.
        optionsBuilder.displayer(new MyDisplayer(radius));
        DisplayImageOptions options = optionsBuilder.build();
        ImageLoadListener<T> loader = null;
        if (callabck != null) {
            loader = new ImageLoadListener<T>(callabck);
        }
        if (view instanceof ImageView) {
            getImageLoader().displayImage(url, (ImageView) view,
                    options, loader);
        } else {
            getImageLoader().displayImage(url, new MyViewAware(view),
                    options, loader);
        }
    }

    /**
     * Lazy accessor: filePath matters only when no instance exists yet, and later calls return the
     * existing instance whatever path they pass.
     */
    public static BitmapUtils getBitmapUtil(Context context, String filePath) {
        if (bitmapUtils == null) {
            initBitmapUtil(context, filePath);
        }
        return bitmapUtils;
    }

    /**
     * Creates the directory if needed, then builds BitmapUtils from the application context so the
     * shared static instance holds the application context rather than the caller's.
     */
    private static void initBitmapUtil(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        bitmapUtils = new BitmapUtils(context.getApplicationContext(), filePath);
        bitmapUtils.configDiskCacheEnabled(true);
        bitmapUtils.configMemoryCacheEnabled(true);
    }

    /**
     * Loads through the shared BitmapUtils with cacheDir as its cache. Placeholders are resolved
     * from the application resources, and a callback, if given, is wrapped in BitmapLoadResult.
     */
    private static <T extends View> void displayImageByBitmapUtils(Context context, T view,
                                                                   String url, int failedRes, int loadingRes,
                                                                   ImageLoadCallback<T> callabck) {
        Context app = context.getApplicationContext();
        BitmapDisplayConfig config = new BitmapDisplayConfig();
        if (loadingRes != 0) {
            config.setLoadingDrawable(app.getResources().getDrawable(loadingRes));
        } else {
            config.setLoadingDrawable(app.getResources().getDrawable(loadingRes));
        }
        if (failedRes != 0) {
            config.setLoadFailedDrawable(app.getResources()
                    .getDrawable(failedRes));
        } else {
            config.setLoadFailedDrawable(app.getResources()
                    .getDrawable(failedRes));
        }

        if (callabck != null) {
            // getBitmapUtil creates the instance with cacheDir if resetBitmapUtils cleared it.
            getBitmapUtil(app, cacheDir).display(view, url, config, new BitmapLoadResult<T>(callabck));
        } else {
            getBitmapUtil(app, cacheDir).display(view, url, config);
        }
    }

    /**
     * Must be called before any display method. It configures the loader once, overwrites the
     * default resources and cache directory on every call, and rebuilds BitmapUtils.
     */
    public static void init(Context applicationContext, String cacheDir,
                            int loadingRes, int failedRes) {
        // Thread priority 3, one size per image in memory, an unlimited disk cache in cacheDir with
        // MD5 file names (the 50 MB size is not applied to an unlimited cache), LIFO tasks.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(applicationContext)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiskCache(new File(cacheDir)))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Locking on the singleton keeps two concurrent calls from both seeing it as
        // uninitialised.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // A second init leaves the loader configuration unchanged and logs a warning.
        synchronized (imageLoader) {
            if (!imageLoader.isInited()) {
                L.d("Initialize ImageLoader with configuration");
                imageLoader.init(config);
            } else {
                L.w("Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }

        // These assignments run even when the loader was already initialised, so the latest call's
        // resources become the defaults.
        ImageUtils.loadingRes = loadingRes;
        ImageUtils.failedRes = failedRes;
        ImageUtils.cacheDir = cacheDir;

        // Always replaces bitmapUtils with a new instance for cacheDir.
        initBitmapUtil(applicationContext, cacheDir);
    }

    /**
     * Flushes pending disk writes, empties the memory cache and closes the cache, in that order,
     * before dropping the instance. The next getBitmapUtil call then builds a fresh one.
     */
    public static void resetBitmapUtils() {
        if (bitmapUtils != null) {
            bitmapUtils.flushCache();
            bitmapUtils.clearMemoryCache();
            bitmapUtils.closeCache();
            bitmapUtils = null;

        }
    }

    /**
     * Returns the shared loader singleton; its display calls rely on init having configured it.
     */
    public static ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    /**
     * Adapts loader events to ImageLoadCallback. A cancelled load, a failed load and a completed
     * load with a null bitmap are all reported as onLoadFailed with a null drawable. The unchecked
     * casts to T hold because the view is the one the caller passed in.
     */
    public static class ImageLoadListener<T extends View> implements
            ImageLoadingListener {

        private ImageLoadCallback<T> mCallback;

        public ImageLoadListener(ImageLoadCallback<T> callback) {
            this.mCallback = callback;
        }

        @Override
        public void onLoadingCancelled(String url, View view) {
            if (mCallback != null) {
                mCallback.onLoadFailed((T) view, url, null);
            }
        }

        @Override
        public void onLoadingComplete(String url, View view, Bitmap bitmap) {
            if (mCallback != null) {
                if (bitmap != null) {
                    // The display config is always null here and the source is always reported as
                    // BitmapLoadFrom.URI, whether the bitmap came from the memory cache, the disk
                    // cache or the network.
                    mCallback.onLoadCompleted((T) view, url, bitmap, null,
                            BitmapLoadFrom.URI);
                } else {
                    mCallback.onLoadFailed((T) view, url, null);
                }
            }
        }

        @Override
        public void onLoadingFailed(String url, View view, FailReason failReason) {
            if (mCallback != null) {
                mCallback.onLoadFailed((T) view, url, null);
            }
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // This event passes the plain View, matching the callback's untyped first parameter.
            if (mCallback != null) {
                mCallback.onLoadingStarted(imageUri, view);
            }
        }

    }

    /**
     * Displays without animation and ignores loadedFrom. With a positive corner radius, the bitmap
     * is wrapped in the library's RoundedDrawable together with the inherited margin.
     */
    public static class MyDisplayer extends RoundedBitmapDisplayer {

        public MyDisplayer() {
            this(0);
        }

        public MyDisplayer(int roundedPixels) {
            super(roundedPixels);
        }

        @Override
        public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
            if (cornerRadius > 0) {
                RoundedBitmapDisplayer.RoundedDrawable roundedDrawable =
                        new RoundedBitmapDisplayer.RoundedDrawable(bitmap, cornerRadius, margin);
                imageAware.setImageDrawable(roundedDrawable);
            } else {
                // Radius 0 or less shows the bitmap unchanged as a BitmapDrawable.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                imageAware.setImageDrawable(bitmapDrawable);
            }
        }

    }

    /**
     * Lets the loader target any View: an ImageView gets the image as its content, and every other
     * view gets it as its background drawable.
     */
    public static class MyViewAware extends ViewAware {

        public MyViewAware(View view) {
            super(view);
        }

        @Override
        public void setImageDrawableInto(Drawable drawable, View view) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }

        @Override
        public void setImageBitmapInto(Bitmap bitmap, View view) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bitmap);
            } else {
                view.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }

    }

    /**
     * Shared by both loading paths. ImageLoadListener calls all three methods, while
     * BitmapLoadResult forwards only the failure and completion events.
     */
    public interface ImageLoadCallback<T extends View> {

        void onLoadingStarted(String uri, View view);

        void onLoadFailed(T container, String uri, Drawable drawable);

        void onLoadCompleted(T container, String uri, Bitmap bitmap,
                             BitmapDisplayConfig displayConfig, BitmapLoadFrom from);
    }

    /**
     * Forwards xUtils load results to an ImageLoadCallback. The callback is used without a null
     * check, and displayImageByBitmapUtils builds this wrapper only when a callback is present.
     */
    public static class BitmapLoadResult<T extends View> extends
            BitmapLoadCallBack<T> {

        private ImageLoadCallback<T> callabck;

        public BitmapLoadResult(ImageLoadCallback<T> callabck) {
            this.callabck = callabck;
        }

        @Override
        public void onLoadCompleted(T container, String uri, Bitmap bitmap,
                                    BitmapDisplayConfig config, BitmapLoadFrom from) {
            callabck.onLoadCompleted(container, uri, bitmap, config, from);
        }

        @Override
        public void onLoadFailed(T container, String uri, Drawable drawable) {
            callabck.onLoadFailed(container, uri, drawable);
        }

    }

    /**
     * @description compress the image
     */
    public static String compressImage(String path, String outimgPath,
                                       int imgWidth, int imgHeight, int imgQuality) {
        // Uses the same power-of-two sampling as decodeFile but writes to a separate output path.
        // It returns outimgPath whether or not the write succeeded, so callers cannot use the
        // result to detect failure.
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Decode image size only
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        double scale = 1;
        if (options.outWidth > imgWidth
                || options.outHeight > imgHeight) {
            scale = Math.pow(2, (int) Math.round(Math.log(imgWidth
                    / (double) Math.max(options.outHeight, options.outWidth))
                    / Math.log(0.5)));
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = (int) scale;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        writeToFile(outimgPath, bitmap, imgQuality);

        return outimgPath;
    }

    /**
     * Decodes at full size, with no sampling, and re-encodes as JPEG at the given quality.
     */
    public static void compressImage(String path, String outimgPath, int imgQuality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        writeToFile(outimgPath, bitmap, imgQuality);
    }

    /**
     * Always writes JPEG, whatever the file extension. quality runs from 0 to 100 as
     * Bitmap.compress expects, and the result is false for a null bitmap or an I/O error.
     */
    public static boolean writeToFile(String imageFilePath, Bitmap bitmap,
                                      int quality) {
        if (bitmap == null) {
            com.lidroid.xutils.util.LogUtils.e("Can't write file. Bitmap is null.");
            return false;
        }

        BufferedOutputStream bitmapWriter = null;
        try {
            bitmapWriter = new BufferedOutputStream(new FileOutputStream(
                    imageFilePath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bitmapWriter);
            // The size is logged in whole kilobytes, so 1536 bytes shows as 1.
            com.lidroid.xutils.util.LogUtils.e("Writing file: " + imageFilePath
                    + ",length:" + new File(imageFilePath).length() / 1024);
        } catch (IOException exception) {
            LogUtils.INSTANCE.d(exception.getMessage());

            return false;
        } finally {
            if (bitmapWriter != null) {
                try {
                    // Once the stream is open, the bitmap is recycled, so callers must not draw it
                    // afterwards. If opening the file throws, bitmapWriter stays null, the bitmap
                    // is left intact and the method returns false.
                    bitmap.recycle();
                    bitmapWriter.flush();
                    bitmapWriter.close();

                } catch (IOException closeException) {
                    LogUtils.INSTANCE.d("Could not close file.");
                }
            }
        }

        return true;
    }


    /**
     * @description comput compress sacle
     */
    private static int getClosestResampleSize(int cx, int cy, int max) {
        int resampleSize = Integer.MAX_VALUE;
        int maxDim = Math.max(cx, cy);
        int size = 1;

        while (size < Integer.MAX_VALUE) {
            if (size * max > maxDim) {
                resampleSize = size - 1;
                break;
            }

            size++;
        }

        // Just in case
        if (resampleSize > 0) {
            return resampleSize;
        }

        return 1;
    }

    /**
     * Uses Options only as a width and height pair: it scales so the longer side equals max and
     * rounds both sides. Example: 428x285 with max 400 gives a factor of 0.9346 and a result of
     * 400x266.
     */
    private static BitmapFactory.Options getResampling(int cx, int cy, int max) {
        float scaleVal;
        BitmapFactory.Options bfOptions = new BitmapFactory.Options();
        if (cx >= cy) {
            scaleVal = ((float) max) / cx;
        } else {
            scaleVal = ((float) max) / cy;
        }

        bfOptions.outWidth = (int) (cx * scaleVal + 0.5f); // round
        bfOptions.outHeight = (int) (cy * scaleVal + 0.5f); // round
        return bfOptions;
    }

    /**
     * @param inJpegFile  file path of the original image
     * @param outJpegFile file path of the new image to save
     * @param maxsize     length of the longest side of the new image
     * @param quality     1-100 % of the original quality you want in the new image
     * @description Resample the Image File to a new jPEG compressed file
     */
    public static boolean resampleImage(String inJpegFile, String outJpegFile,
                                        int maxsize, int quality) {

        // Reads only the dimensions, to pick an integer sample size before the full decode.
        BitmapFactory.Options boundOptions = new BitmapFactory.Options();
        boundOptions.inJustDecodeBounds = true; // Get Bounds
        BitmapFactory.decodeFile(inJpegFile, boundOptions);

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        int resampleSize = getClosestResampleSize(boundOptions.outWidth,
                boundOptions.outHeight, maxsize);
        decodeOptions.inSampleSize = resampleSize;

        Bitmap srcBitmap = BitmapFactory.decodeFile(inJpegFile, decodeOptions);
        // Null means the file could not be decoded.
        if (srcBitmap == null) {
            return false;
        }

        Bitmap resampledBitmap = null;

        Matrix matrix = new Matrix();

        // The check applies to the sampled size. For example, a 150-pixel-wide file decoded with
        // sample 2 is 75 pixels wide and is rejected.
        if (srcBitmap.getWidth() < IMAGE_MIN_WIDTH
                || srcBitmap.getHeight() < IMAGE_MIN_WIDTH) {
            return false;
        }

        // Larger images get 1.2 times the target. Example: 428x285 with maxsize 400 targets
        // 400x266, scaled by 1.2 to about 480x319. Smaller images take the else branch and are
        // scaled up so their longer side equals maxsize; for example, 300x200 becomes 400x267.
        if (srcBitmap.getWidth() > maxsize || srcBitmap.getHeight() > maxsize) {
            BitmapFactory.Options newbfOptions = getResampling(
                    srcBitmap.getWidth(), srcBitmap.getHeight(), maxsize);
            matrix.postScale(
                    (float) (newbfOptions.outWidth * 1.2) / srcBitmap.getWidth(),
                    (float) (newbfOptions.outHeight * 1.2) / srcBitmap.getHeight());
        } else {
            BitmapFactory.Options newbfOptions = getResampling(
                    srcBitmap.getWidth(), srcBitmap.getHeight(), maxsize);
            matrix.postScale(newbfOptions.outWidth / ((float) srcBitmap.getWidth()),
                    newbfOptions.outHeight / ((float) srcBitmap.getHeight()));
        }

        // The EXIF rotation is appended after the scale, so it turns the already scaled image.
        int rotation = ExifUtils.getExifRotation(inJpegFile);
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }

        // The filter flag requests bilinear filtering while scaling and rotating.
        resampledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0,
                srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);

        // writeToFile recycles resampledBitmap once the output file is opened.
        return writeToFile(outJpegFile, resampledBitmap, quality);

    }

    /**
     * @description conver to  round bitmap
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Any opaque colour works here, because SRC_IN keeps the bitmap only where this shape's
        // alpha is set.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);

        // Clears the new bitmap to fully transparent so the corners outside the circle stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // A rounded rectangle whose radius is half its side is a circle.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * Stretches to exactly w by h, each axis on its own, so the aspect ratio is not kept. Example:
     * 200x100 resized to 100x100 uses scales of 0.5 and 1.0.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleW = ((float) w) / width;
        float scaleH = ((float) h) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static void saveBitmapCache(Context context, String key, String bitmapPath) {

        // Returns without doing anything for an empty path or a file that does not exist.
        if (TextUtils.isEmpty(bitmapPath) || !new File(bitmapPath).exists()) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The screen size in pixels is the size part of the memory-cache key.
        ImageSize imageSizeForCaching = new ImageSize(dm.widthPixels, dm.heightPixels);
        MemoryCacheUtils.generateKey(key, imageSizeForCaching);
    }

    /**
     * Saturation 0 makes the filter render in grayscale. Passing false removes any colour filter
     * on the view, including one set elsewhere.
     */
    public static void setGray(ImageView iv, boolean gray) {

        if (gray) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
            iv.setColorFilter(cf);
        } else {
            iv.setColorFilter(null);
        }
    }
}
