package sun.umeox.base.chat.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import sun.brasavel.base.chat.utils.FileLogger;
import sun.brasavel.base.chat.utils.FileUtils;
import sun.brasavel.base.chat.utils.Utility;

/**
 * 录音
 */
public class SilentRecord {

    /**
     * STATE_RECORD_SHORT and STATE_CANCEL are only entered from STATE_RECORDING; stopping or
     * cancelling in any other state changes nothing.
     */
    public enum RecorderState {
        STATE_IDLE,
        STATE_RECORDING,
        STATE_RECORD_END,
        STATE_RECORD_SHORT,
        STATE_CANCEL,
        STATE_ERROR
    }

    private final String TAG = "SilentRecord";
    private final Object mLock = new Object();
    private final String outputFileDir;
    private final Executor mainThread;
    private final ScheduledThreadPoolExecutor countdownExecutor;
    private MediaRecorder mRecorder;
    private AmrNameGenerator mNameGenerator;

    //录音可执行的最大/小时间
    private int maxDurationMs = 15000;
    /**
     * Kept unless the constructor gets a minimum that is positive and below the maximum it was
     * given.
     */
    private int minDurationMs = 1000;

    //录音剩余时间
    private long millisUntilFinished = 0;

    private RecordListener mListener;

    //录音状态
    private RecorderState mState = RecorderState.STATE_IDLE;

    //采样间隔(ms)
    private int mSampleGapTime;

    private Future countDownTask;

    //录制的结果文件
    private String outputFilePath;
    private String voiceFileName;

    public SilentRecord(String outputFileDir, int maxDurationMs, int minDurationMs, RecordListener l) {
        // A sample gap of 200 ms means one tick and one amplitude reading five times a second.
        this(outputFileDir, maxDurationMs, minDurationMs, l, null, 200);
    }

    /**
     * @param outputFileDir
     * @param maxDurationMs  最大录音时间
     * @param minDurationMs  最小录音时间
     * @param l              录音状态监听
     * @param nameGenerator  文件名生成器
     * @param sampleGapTime  采样间隔
     */
    public SilentRecord(String outputFileDir, final int maxDurationMs, int minDurationMs, RecordListener l, AmrNameGenerator nameGenerator, int sampleGapTime) {
        this.mListener = l;
        if (maxDurationMs > 0) {
            this.maxDurationMs = maxDurationMs;
        }
        // Compared against the argument, not the field, so a non-positive maximum combined with a
        // small minimum keeps the default minimum of 1000.
        if (minDurationMs > 0 && minDurationMs < maxDurationMs) {
            this.minDurationMs = minDurationMs;
        }
        countdownExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {

            private AtomicInteger count = new AtomicInteger(0);

            @Override
            public Thread newThread(@NonNull Runnable r) {
                Thread t = new Thread(r);
                t.setName("thread-recorder-" + count.addAndGet(1));
                return t;
            }
        });
        // Both policies make shutdown drop any pending or periodic countdown tasks instead of
        // running them.
        countdownExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        countdownExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);

        if (null == nameGenerator) {
            this.mNameGenerator = new DefaultAmrNameGenerator();
        } else {
            this.mNameGenerator = nameGenerator;
        }
        this.mainThread = new MainThreadExecutor();

        this.mSampleGapTime = sampleGapTime;
        this.outputFileDir = outputFileDir;
        Utility.createDirIfNotExists(outputFileDir);
    }


    public SilentRecord(String outputFileDir, int maxDurationMs, RecordListener l) {
        this(outputFileDir, maxDurationMs, 0, l, null, 200);
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public RecorderState getState() {
        return mState;
    }

    /**
     * 更改状态
     *
     * @param state
     */
    private void changeState(final RecorderState state) {
        // mState is updated at once on the calling thread, but listeners hear about it later on
        // the main thread, so getState() can be ahead of the last callback.
        final RecorderState originState = this.mState;
        this.mState = state;
        mainThread.execute(new Runnable() {
            @Override
            public void run() {
                notifyStateChanged(originState);
            }
        });
    }

    /**
     * 配置MediaRecorder
     */
    private void configureMediaRecorder() {
        mRecorder = new MediaRecorder();
        mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    FileLogger.w("SilentRecord>>>A maximum duration (" + maxDurationMs + ") had been setup and has now been reached.");
                    // Reached from the recorder's info callback, so stopping at the limit takes
                    // the same path as a manual stop, including the too-short check.
                    stopRecord();
                }
            }
        });
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // The file name is a random UUID; generateAmrFileName and the name generator are not used
        // for it.
        voiceFileName = UUID.randomUUID().toString() + ".amr";
        // The directory is joined with no separator, so outputFileDir must end with one.
        outputFilePath = outputFileDir + voiceFileName;
        mRecorder.setOutputFile(outputFilePath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setMaxDuration(maxDurationMs);
        changeState(RecorderState.STATE_IDLE);
    }

    /**
     * 生成文件名称
     *
     * @return
     */
    private String generateAmrFileName() {
        String fileName = this.mNameGenerator.generateName(System.currentTimeMillis());
        if (TextUtils.isEmpty(fileName)) {
            this.mNameGenerator = new DefaultAmrNameGenerator();
            return generateAmrFileName();
        } else if (fileName.endsWith(".amr")) {
            return fileName;
        } else {
            return String.format("%1$s.%2$s", fileName, "amr");
        }
    }

    /**
     * 通知状态变更
     *
     * @param originState
     */
    private void notifyStateChanged(RecorderState originState) {
        if (null != mListener) {
            mListener.onRecordStateChanged(originState, mState);
        }
    }

    /**
     * 录音计时回调
     *
     * @param time
     */
    private void onTick(int time) {
        if (mState!= RecorderState.STATE_RECORDING) {
            return;
        }

        // time counts elapsed sample gaps; with a 15000 ms maximum and a 200 ms gap, the tenth
        // tick gives 15000 - 2000 = 13000 remaining, clamped at 0.
        millisUntilFinished = maxDurationMs - time;
        if (millisUntilFinished <= 0) {
            millisUntilFinished = 0;
        }
        if (null != mListener) {
            mListener.onTick(millisUntilFinished);
        }
    }

    /**
     * 刷新录音状态
     */
    private void updateMicStatus() {
        if (mRecorder != null && mState == RecorderState.STATE_RECORDING) {
            // Amplitude is scaled against BASE before taking decibels; for example 6000 / 600 = 10
            // gives 20 dB, and ratios at or below 1 report nothing.
            double ratio = (double) mRecorder.getMaxAmplitude() / BASE;
            int db = 0;
            if (ratio > 1) {
                db = (int) (20 * Math.log10(ratio));
            }
            if (null != mListener && db > 0) {
                mListener.onRecordMicStatusUpdate(db);
            }
        }
    }

    /**
     * 取消
     */
    public void cancelRecord() {
        synchronized (mLock) {
            release();
            try {
                FileUtils.deleteFile(outputFilePath);
            } catch (Exception e) {
            }
            // release() runs first and does not touch mState, so this check still sees the
            // recording state and reports the cancel.
            if (getState() == RecorderState.STATE_RECORDING) {
                changeState(RecorderState.STATE_CANCEL);
            }
        }
    }

    /**
     * 释放
     */
    public void release() {
        if (mRecorder != null) {
            try {
                // stop() throws when little or no audio was captured; the fallback resets before
                // releasing so the recorder is always freed and nulled.
                mRecorder.stop();
                mRecorder.release();
            } catch (Exception e) {
                try {
                    mRecorder.reset();
                    mRecorder.release();
                } catch (Exception e1) {

                }
            }
            mRecorder = null;
        }
        if (null != countDownTask) {
            countDownTask.cancel(true);
        }
    }


    /**
     * 开始录音
     */
    public void startRecord() {
        synchronized (mLock) {
            try {
                configureMediaRecorder();
                mRecorder.prepare();
                mRecorder.start();
                millisUntilFinished = 0;
                FileLogger.d("SilentRecord>>>recording");
                changeState(RecorderState.STATE_RECORDING);
                // Any earlier countdown is cancelled and the queue emptied so that only one
                // periodic task drives ticks for this recording.
                if (null != countDownTask && !countDownTask.isCancelled()) {
                    countDownTask.cancel(true);
                }
                BlockingQueue<Runnable> tasks = countdownExecutor.getQueue();
                if (null != tasks && !tasks.isEmpty()) {
                    Runnable task = tasks.poll();
                    for (; null != task; task = tasks.poll()) {
                        countdownExecutor.remove(task);
                    }
                }
                countDownTask = countdownExecutor.scheduleAtFixedRate(new Runnable() {

                    private AtomicInteger count = new AtomicInteger(0);

                    @Override
                    public void run() {
                        updateMicStatus();
                        // The task starts with no delay, so the first tick already counts one gap
                        // even though almost no time has passed.
                        onTick(count.incrementAndGet() * mSampleGapTime);
                    }
                }, 0, mSampleGapTime, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                changeState(RecorderState.STATE_ERROR);
            }
        }
    }

    /**
     * 停止
     */
    public void stopRecord() {
        synchronized (mLock) {
            release();
            if (getState() == RecorderState.STATE_RECORDING) {
                //检测时长是否过短
                if (minDurationMs < maxDurationMs && maxDurationMs - millisUntilFinished < minDurationMs) {
                    //少于最小时长 更改状态
                    changeState(RecorderState.STATE_RECORD_SHORT);
                } else {
                    changeState(RecorderState.STATE_RECORD_END);
                }
            }
        }
    }

    private static final int BASE = 600;

    public interface RecordListener {

        /**
         * 当前录音状态
         *
         * @param previousState
         * @param currentState
         */
        void onRecordStateChanged(RecorderState previousState, RecorderState currentState);

        /**
         * 录音操作计时回调
         *
         * @param millisUntilFinished_
         */
        void onTick(long millisUntilFinished_);

        /**
         * 正在录音时，麦克风状态
         *
         * @param db
         */
        void onRecordMicStatusUpdate(int db);
    }

    public interface AmrNameGenerator {

        /**
         * 生成Amr文件名称
         *
         * @param time 当前时间
         * @return
         */
        String generateName(long time);
    }

    public static class DefaultAmrNameGenerator implements AmrNameGenerator {
        /**
         * A new instance is created for each generator because SimpleDateFormat is not
         * thread-safe.
         */
        private SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINESE);

        @Override
        public String generateName(long time) {
            return df.format(new Date(time));
        }
    }

    /**
     * Posts every command to the main looper, so state listeners always run on the UI thread.
     */
    public static class MainThreadExecutor implements Executor {

        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {
        }

        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    }

    public String getVoiceFileName() {
        return voiceFileName;
    }
}
