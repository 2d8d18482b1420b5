// Stand-in for xUtils 2 (not served): a minimal, working replacement written from the app's callers.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads images (http/https, file paths or file://, content:// and android.resource://, "assets/...") off the main
 * thread, scaled down to the view (or screen) size, with a memory cache and a disk cache of downloaded images in
 * the given directory, and shows them in the view: an ImageView gets the bitmap, another view its background.
 * With a BitmapLoadCallBack the callback gets the result and shows it itself.
 */
public class BitmapUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "BitmapUtils");
            thread.setDaemon(true);
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            return thread;
        }
    });

    private final Context context;
    private final File diskCacheDir;
    private final LruCache<String, Bitmap> memoryCache;
    private final Map<View, String> requests = Collections.synchronizedMap(new WeakHashMap<View, String>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean diskCacheEnabled = true;
    private volatile boolean memoryCacheEnabled = true;

    public BitmapUtils(Context context, String diskCachePath) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.diskCacheDir = diskCachePath == null ? null : new File(diskCachePath);
        int kiloBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024 / 8);
        this.memoryCache = new LruCache<String, Bitmap>(Math.max(1024, kiloBytes)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getRowBytes() * value.getHeight() / 1024);
            }
        };
    }

    public BitmapUtils configDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        memoryCacheEnabled = enabled;
        if (!enabled) {
            memoryCache.evictAll();
        }
        return this;
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig displayConfig) {
        display(container, uri, displayConfig, null);
    }

    public <T extends View> void display(final T container, final String uri, BitmapDisplayConfig displayConfig,
                                         final BitmapLoadCallBack<T> callBack) {
        if (container == null) {
            return;
        }
        final BitmapDisplayConfig config = displayConfig != null ? displayConfig : new BitmapDisplayConfig();
        if (uri == null || uri.isEmpty()) {
            requests.remove(container);
            failed(container, uri, config, callBack);
            return;
        }
        final int maxWidth = container.getWidth() > 0 ? container.getWidth() : screen().widthPixels;
        final int maxHeight = container.getHeight() > 0 ? container.getHeight() : screen().heightPixels;
        final String key = uri + "#" + maxWidth + "x" + maxHeight;
        Bitmap cached = memoryCacheEnabled ? memoryCache.get(key) : null;
        if (cached != null) {
            requests.remove(container);
            completed(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE, callBack);
            return;
        }
        requests.put(container, uri);
        show(container, config.getLoadingDrawable());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                BitmapLoadFrom from = BitmapLoadFrom.URI;
                Bitmap bitmap = null;
                try {
                    File cacheFile = diskCacheFile(uri);
                    if (cacheFile != null && cacheFile.isFile()) {
                        from = BitmapLoadFrom.DISK_CACHE;
                    }
                    bitmap = decode(load(uri, cacheFile), maxWidth, maxHeight);
                } catch (IOException | RuntimeException | OutOfMemoryError e) {
                    LogUtils.e("Could not load " + uri, e);
                }
                if (bitmap != null && memoryCacheEnabled) {
                    memoryCache.put(key, bitmap);
                }
                final Bitmap result = bitmap;
                final BitmapLoadFrom loadedFrom = from;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!uri.equals(requests.get(container))) {
                            return; // the view was given another image meanwhile
                        }
                        requests.remove(container);
                        if (result != null) {
                            completed(container, uri, result, config, loadedFrom, callBack);
                        } else {
                            failed(container, uri, config, callBack);
                        }
                    }
                });
            }
        });
    }

    /** Downloads are written to the disk cache at once, so there is nothing left to flush. */
    public void flushCache() {
    }

    public void clearMemoryCache() {
        memoryCache.evictAll();
    }

    /** Stops using the disk cache (its files stay). */
    public void closeCache() {
        diskCacheEnabled = false;
    }

    // ---- loading ----

    private byte[] load(String uri, File cacheFile) throws IOException {
        if (cacheFile != null && cacheFile.isFile()) {
            return read(new java.io.FileInputStream(cacheFile));
        }
        String lower = uri.toLowerCase(java.util.Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            byte[] bytes = download(uri);
            if (cacheFile != null) {
                writeCache(cacheFile, bytes);
            }
            return bytes;
        }
        if (lower.startsWith("assets/")) {
            return read(context.getAssets().open(uri.substring("assets/".length())));
        }
        if (lower.startsWith("content://") || lower.startsWith("android.resource://")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            return read(in);
        }
        String path = lower.startsWith("file://") ? Uri.parse(uri).getPath() : uri;
        return read(new java.io.FileInputStream(path));
    }

    private static byte[] download(String uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + uri);
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private File diskCacheFile(String uri) {
        String lower = uri.toLowerCase(java.util.Locale.US);
        if (!diskCacheEnabled || diskCacheDir == null
                || !(lower.startsWith("http://") || lower.startsWith("https://"))) {
            return null;
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            StringBuilder name = new StringBuilder();
            for (byte b : md5.digest(uri.getBytes("UTF-8"))) {
                name.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return new File(diskCacheDir, name.toString());
        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        }
    }

    private static void writeCache(File file, byte[] bytes) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes);
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    private static Bitmap decode(byte[] bytes, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    // ---- showing ----

    private DisplayMetrics screen() {
        return context.getResources().getDisplayMetrics();
    }

    private static <T extends View> void completed(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
                                                   BitmapLoadFrom from, BitmapLoadCallBack<T> callBack) {
        if (callBack != null) {
            callBack.onLoadCompleted(container, uri, bitmap, config, from);
        } else if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackground(new android.graphics.drawable.BitmapDrawable(container.getResources(), bitmap));
        }
    }

    private static <T extends View> void failed(T container, String uri, BitmapDisplayConfig config,
                                                BitmapLoadCallBack<T> callBack) {
        if (callBack != null) {
            callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
        } else {
            show(container, config.getLoadFailedDrawable());
        }
    }

    private static void show(View container, Drawable drawable) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(drawable);
        } else if (drawable != null) {
            container.setBackground(drawable);
        }
    }
}
