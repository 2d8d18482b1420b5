package sun.umeox.base.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a local path, reporting progress (0-100) and completion on the main thread.
 * One shared instance; the listener set last gets the reports.
 */
public class DownloadManager {

    public interface ProgressListener {
        void progressChanged(int progress);

        /** Called with the local path once the file is written, or with null if the download failed. */
        void progressCompleted(String response);
    }

    private static DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressListener progressListener;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    private void notifyFailed(final ProgressListener listener) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.progressCompleted(null);
                }
            });
        }
    }

    public void start(String url, final String localPath) {
        final ProgressListener listener = progressListener;
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.INSTANCE.e("DownloadManager", "download failed: " + e);
                notifyFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    notifyFailed(listener);
                    return;
                }
                File file = new File(localPath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long total = body.contentLength();
                long done = 0;
                InputStream in = body.byteStream();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0 && listener != null) {
                            final int progress = (int) (done * 100 / total);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.progressChanged(progress);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    file.delete();
                    notifyFailed(listener);
                    return;
                } finally {
                    out.close();
                    in.close();
                    response.close();
                }
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.progressCompleted(localPath);
                        }
                    });
                }
            }
        });
    }
}
