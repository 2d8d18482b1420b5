/*
 * Records microphone audio to AMR-NB files in a given directory by driving one MediaRecorder
 * through a small state machine (idle, recording, ended, error), reporting most state changes to a
 * listener. startRecord builds the output path from the directory and a generated name, then
 * starts a polling loop on a main-thread Handler that turns peak amplitude into a level every
 * sample gap. stopRecord cancels that loop, then stops and resets the recorder, and reset() must
 * run before the next startRecord. Static helpers estimate a file's duration, either by walking
 * AMR frame headers or from media metadata.
 */
package sun.brasavel.chat.chat;

import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sun.umeox.base.util.LogUtils;

public class AmrRecorder {
    public final static int STATE_IDLE = 0;
    public final static int STATE_RECORDING = 1;
    public final static int STATE_RECORD_END = 2;
    public final static int STATE_ERROR = -1;

    private int mState = STATE_IDLE;

    private MediaRecorder mRecorder;
    private RecordListener mListener;
    private AmrNameGenerator mNameGenerator;
    private String recordPath;
    private Handler mHandler;
    /**
     * Divisor applied to the peak amplitude before it is converted to a level.
     */
    private int mDBBase;
    /**
     * Delay in milliseconds between level samples, passed to postDelayed.
     */
    private int mSampleGapTime;
    private String dir;

    public AmrRecorder(String dir, RecordListener listener) {
        // Defaults: the date-based name generator, an amplitude divisor of 600 and a 200 ms
        // sampling gap.
        this(dir, listener, null, 600, 200);
    }

    public AmrRecorder(String dir, RecordListener listener, AmrNameGenerator nameGenerator, int dbBase, int sampleGapTime) {
        this.mListener = listener;
        if (nameGenerator == null) {
            this.mNameGenerator = new DefaultAmrNameGenerator();
        } else {
            this.mNameGenerator = nameGenerator;
        }
        mHandler = new Handler(Looper.getMainLooper());
        mDBBase = dbBase;
        mSampleGapTime = sampleGapTime;
        this.dir = dir;
        checkDirExists(dir);
        initMediaRecorder();
    }

    private void changeState(int nextState) {
        int preState = mState;
        mState = nextState;
        mListener.onRecordStateChanged(preState, mState);
    }

    private void checkDirExists(String path) {
        LogUtils.INSTANCE.d("语聊文件 == " + path);
        File file = new File(path);
        if (!file.exists()) {
            boolean mkResult = file.mkdirs(); //目录不存在就创建一个
            LogUtils.INSTANCE.d("语聊文件 == " + mkResult);
        }
        LogUtils.INSTANCE.d("语聊文件 == " + file.exists());
    }

    private String generateAmrFileName() {
        String recordAmrFileName = mNameGenerator.generateName(System.currentTimeMillis());
        // An empty name swaps in the default generator and retries; the default always returns a
        // formatted date, so the recursion stops after one retry.
        if (TextUtils.isEmpty(recordAmrFileName)) {
            mNameGenerator = new DefaultAmrNameGenerator();
            return generateAmrFileName();
        }
        LogUtils.INSTANCE.d("generateAmrFileName == " + recordAmrFileName);
        // A name such as "voice" becomes "voice.amr", while "voice.amr" is kept as it is.
        if (recordAmrFileName.endsWith(".amr")) {
            return recordAmrFileName;
        } else {
            return String.format("%s%s", recordAmrFileName, ".amr");
        }
    }

    public static long getAmrDuration(File file) throws IOException {
        long duration = -1;
        // Indexed by the 4-bit frame type taken from each frame's header byte; the entry plus the
        // one header byte gives the distance to the next frame.
        int[] packedSize = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            long length = file.length();
            // The first 6 bytes of the file are skipped before frame walking starts.
            int pos = 6; //设置初始位置
            int frameCount = 0;
            int packedPos = -1;

            byte[] datas = new byte[1];
            while (pos <= length) {
                randomAccessFile.seek(pos);
                if (randomAccessFile.read(datas, 0, 1) != 1) {
                    // The read fails once pos reaches the end of the file, and this length-based
                    // term becomes the base that the frame time is added to.
                    duration = length > 0 ? ((length - 6) / 650) : 0;
                    break;
                }
                // For example, a header byte of 0x3C gives type 7, so pos advances 31 + 1 = 32
                // bytes.
                packedPos = (datas[0] >> 3) & 0x0F;
                pos += packedSize[packedPos] + 1;
                frameCount++;
            }
            // Each frame counts as 20 ms, so 50 frames add 1000 ms.
            duration += frameCount * 20; //帧数*20
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
        return duration;
    }

    public void startRecord() {
        // After stopRecord the state is STATE_RECORD_END, so reset() is required before recording
        // again.
        if (mState != STATE_IDLE) {
            throw new IllegalStateException("This recorder state is not idle, call reset() before startRecord");
        }
        // The state changes before configuration, so a failure produces RECORDING followed by
        // ERROR at the listener.
        changeState(STATE_RECORDING);
        try {
            //设置麦克风
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置输出格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

            // dir is concatenated directly, so it must already end with a path separator.
            String path = dir + generateAmrFileName();
            recordPath = path;
            LogUtils.INSTANCE.d("语聊文件 == " + recordPath);

            mRecorder.setOutputFile(path);

            //设置音频编码
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.prepare();
            mRecorder.start();
            // Takes the first sample, which schedules every later one.
            updateMicStatus();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.INSTANCE.d("startRecording", e);
            changeState(STATE_ERROR);
        }
    }

    private void updateMicStatus() {
        if (mRecorder == null) {
            return;
        }

        // With the default base of 600, an amplitude of 6000 gives 10 and then 20*log10(10) = 20;
        // any amplitude below 1200 reports 0.
        int volume = mRecorder.getMaxAmplitude() / mDBBase;
        if (volume > 1) {
            volume = (int) (20 * Math.log10(volume));
        } else {
            volume = 0;
        }

        if (mListener != null) {
            mListener.onRecordMicStatusUpdate(volume);
            // The loop reschedules itself only while a listener is set, so release() also stops
            // the sampling.
            mHandler.postDelayed(mUpdateRunable, mSampleGapTime);
        }
    }

    public void stopRecord() {
        try {
            // Sampling is cancelled first so that no scheduled sample runs against a stopped or
            // reset recorder.
            mHandler.removeCallbacks(mUpdateRunable);
            if (mRecorder != null) {
                mRecorder.stop();
            }
            // Resetting instead of releasing keeps the MediaRecorder instance reusable for the
            // next startRecord.
            resetMediaRecorder();

            changeState(STATE_RECORD_END);
        } catch (Exception e) {
            LogUtils.INSTANCE.d("stopRecording", e);
            changeState(AmrRecorder.STATE_ERROR);
        }
    }

    public String getRecordPath() {
        // After a failure the path may name an unfinished file, so null is returned instead.
        if (mState == STATE_ERROR) {
            return null;
        }
        return recordPath;
    }

    public static int getFileDuration(String url) {
        int duration = 0;

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(url);
            String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // Converts milliseconds to seconds using Math.rint, which rounds halves to even: 1500
            // becomes 2 and 2500 also becomes 2. Missing metadata throws, and the result is then
            // 0.
            duration = (int) Math.rint(Double.parseDouble(durationStr) / 1000);
        } catch (Exception e) {
            return 0;
        }
        return duration;
    }

    private void initMediaRecorder() {
        if (mRecorder != null) {
            release();
        }
        mRecorder = new MediaRecorder();
    }

    private void relaseMediaRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void resetMediaRecorder() {
        if (mRecorder != null) {
            mRecorder.reset();
        }
    }

    /**
     * Nulls the recorder, so updateMicStatus returns early afterwards and this instance cannot
     * record again.
     */
    public void release() {
        relaseMediaRecorder();
        mNameGenerator = null;
        mListener = null;
    }

    public void reset() {
        resetMediaRecorder();
        recordPath = null;
        // The state is set directly here, so the listener gets no callback for this change.
        mState = STATE_IDLE;
    }


    private Runnable mUpdateRunable = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public interface AmrNameGenerator {
        String generateName(long time);
    }

    public static class DefaultAmrNameGenerator implements AmrNameGenerator {
        /**
         * Names have one-second resolution, so two recordings started in the same second get the
         * same name.
         */
        private static SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINESE);

        @Override
        public String generateName(long time) {
            String name = dateFormat.format(new Date(time));
            return name;
        }
    }

    public interface RecordListener {
        void onRecordStateChanged(int oldState, int newState);

        /**
         * status is the level computed in updateMicStatus: 0, or 20*log10 of the scaled amplitude.
         */
        void onRecordMicStatusUpdate(int status);
    }
}
