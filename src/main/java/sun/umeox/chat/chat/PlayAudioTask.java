/*
 * Plays one audio file at a time through a single MediaPlayer and reports its progress to an
 * AudioPlayCallback. start sets the source and calls prepareAsync. onPrepared begins playback and
 * submits this Runnable to a one-thread executor, which posts progress to the main thread every
 * 300 ms. While playing, the proximity sensor switches output between the loudspeaker and the
 * earpiece. Natural completion and stop share the same cleanup back to IDLE, and mLock serializes
 * every change to the player.
 */
package sun.umeox.chat.chat;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import sun.umeox.base.chat.utils.StringUtil;
import sun.brasavel.base.chat.utils.FileLogger;

public class PlayAudioTask implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        SensorEventListener,
        Runnable {
    /**
     * Lifecycle: IDLE, then STARTED after start succeeds, then PLAYING in onPrepared, then back to
     * IDLE on completion or stop; RELEASED is terminal after release.
     */
    public enum PlayerState {
        PLAYER_STATE_IDLE,
        PLAYER_STATE_STARTED,
        PLAYER_STATE_PLAYING,
        PLAYER_STATE_RELEASED
    }

    /**
     * Posts work to the main looper, so callbacks raised from the player or the progress thread
     * reach the UI thread.
     */
    public static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }

    public interface AudioPlayCallback {
        void onStart();

        void onCompletion();

        void onStop();

        void onPlaying(float progress);

        void onError(String msg);
    }

    private AudioPlayCallback callback;
    private MediaPlayer mPlayer;
    /**
     * Volatile because the progress thread and sensor callbacks read it without holding mLock.
     */
    private volatile PlayerState mPlayState;
    private PowerManager.WakeLock mWakeLock;
    private SensorManager sensormanager;
    private String dataSource;
    private Context context;
    /**
     * Guards the player across start, stop, release, onPrepared and onCompletion, so a reset
     * cannot interleave with a start or prepare.
     */
    private final Object mLock = new Object();
    private final Executor mainThread = new MainThreadExecutor();
    /**
     * One core thread with an unbounded queue, so at most one progress loop runs at a time and
     * extra submissions wait.
     */
    private final ThreadPoolExecutor playThread = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "Media Player Executor #" + mCount.getAndIncrement());
        }
    });
    /**
     * Handle to the running progress loop, cancelled in the private onCompletion.
     */
    private Future playFuture;

    public PlayAudioTask(Context context) {
        this.context = context;
        this.mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnPreparedListener(this);
        sensormanager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mPlayState = PlayerState.PLAYER_STATE_IDLE;
    }

    public String getDataSource() {
        return dataSource;
    }

    private void notifyStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    private void notifyCompletion() {
        if (callback != null) {
            callback.onCompletion();
        }
    }

    /**
     * reset returns the player to its idle state so the next start can set a new data source;
     * unlike stop, the callback is posted to the main thread.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        synchronized (mLock) {
            mp.reset();
            onCompletion();
            mainThread.execute(this::notifyCompletion);
        }
    }

    /**
     * The lock is created once and acquired only in that first call; later starts reuse it, and
     * onSensorChanged re-acquires it when needed.
     */
    private void acquireWakeLock() {
        if (mWakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                mWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, getClass().getSimpleName());
            }
            if (mWakeLock != null) {
                // The timeout lets the lock expire after 60 seconds even if it is never released.
                mWakeLock.acquire(60 * 1000L);//1分钟
            }
        }

    }

    private void releaseWakeLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            try {
                mWakeLock.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Speaker output uses MODE_NORMAL; earpiece output uses MODE_IN_COMMUNICATION with the
     * speakerphone off.
     */
    private void setSpeakerphoneOn(boolean on) {
        //切换扬声器或听筒
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        if (on) {
            //切换到扬声器
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);

        } else {
            //切换到听筒
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    private void registerProximitySensorLisenter() {
        Sensor defaultSensor = sensormanager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensormanager != null && defaultSensor != null) {
            // Unregistering first keeps a repeated start from registering this listener twice.
            unregisterProximitySensorLisenter();
            sensormanager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Shared cleanup for natural end and stop: cancel(true) interrupts the sleeping progress loop,
     * and the IDLE state also ends its loop condition; output is reset to the speaker.
     */
    private void onCompletion() {
        if (playFuture != null && !playFuture.isDone()) {
            playFuture.cancel(true);
        }
        mPlayState = PlayerState.PLAYER_STATE_IDLE;
        unregisterProximitySensorLisenter();
        setSpeakerphoneOn(true);
        releaseWakeLock();
    }

    private void unregisterProximitySensorLisenter() {
        if (sensormanager != null) {
            try {
                sensormanager.unregisterListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Runs after prepareAsync finishes. The state is set to PLAYING before run is submitted,
     * because run exits at once in any other state.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        synchronized (mLock) {
            mp.start();
            mPlayState = PlayerState.PLAYER_STATE_PLAYING;
            mainThread.execute(this::notifyStart);
            playFuture = playThread.submit(this);
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        float distance = event.values[0];
        // Only reacts while the state is PLAYING; in other states proximity changes are ignored.
        if (mPlayState == PlayerState.PLAYER_STATE_PLAYING) {
            // A reading at or above the sensor's maximum range counts as nothing close, so
            // playback moves to the speaker and the wake lock is taken again.
            if (distance >= event.sensor.getMaximumRange()) {
                setSpeakerphoneOn(true);
                // 扬声器播放
                FileLogger.d("扬声器播放");
                if (!mWakeLock.isHeld()) {
                    mWakeLock.acquire(60 * 1000L);
                }
            } else {
                setSpeakerphoneOn(false);
                // 听筒播放
                FileLogger.d("听筒播放");
                // Switching to the earpiece restarts the clip from the beginning.
                mPlayer.seekTo(0);
                if (mWakeLock.isHeld()) {
                    // With reference counting off, this single release frees the lock however many
                    // times it was acquired.
                    mWakeLock.setReferenceCounted(false);
                    mWakeLock.release(); // 释放设备电源锁，允许系统休眠
                }
            }
        }
    }

    public void release() {
        // stop is called only while STARTED; the player is then released under the lock, and the
        // executor is shut down with an interrupt.
        if (mPlayState == PlayerState.PLAYER_STATE_STARTED) {
            stop();
        }
        synchronized (mLock) {
            mPlayer.release();
            unregisterProximitySensorLisenter();
            mPlayState = PlayerState.PLAYER_STATE_RELEASED;
        }
        if (!playThread.isShutdown()) {
            playThread.shutdownNow();
        }
    }

    @Override
    public void run() {
        while (mPlayer != null && mPlayState == PlayerState.PLAYER_STATE_PLAYING) {
            // Fraction of the clip played so far, e.g. position 4500 ms of 9000 ms gives 0.5; it
            // is copied into a final local so the posted lambda reports the value from this tick.
            final float currentProgress = (float) mPlayer.getCurrentPosition() / mPlayer.getDuration();
            mainThread.execute(() -> {
                FileLogger.d("current play progress>>>" + currentProgress);
                if (callback != null) {
                    callback.onPlaying(currentProgress);
                }
            });
            try {
                // An interrupt only ends the sleep; the loop stops once the state leaves PLAYING.
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
        }

    }

    public void start(String audioFile, AudioPlayCallback callback) {
        // The callback is stored before validation, so errors reach the new callback synchronously
        // on the caller's thread.
        this.callback = callback;
        if (StringUtil.isEmpty(audioFile)) {
            if (callback != null) {
                callback.onError("'audioFile' cannot be empty");
            }
            return;
        }

        synchronized (mLock) {
            mPlayer.reset();
            try {
                mPlayer.setDataSource(audioFile);
            } catch (IOException e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
                e.printStackTrace();
                return;
            }
            try {
                mPlayer.prepareAsync();
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
                e.printStackTrace();
                return;
            }
            // dataSource, the wake lock, the sensor and STARTED are applied only after both
            // setDataSource and prepareAsync succeed.
            this.dataSource = audioFile;
            acquireWakeLock();
            registerProximitySensorLisenter();
            mPlayState = PlayerState.PLAYER_STATE_STARTED;
        }
    }

    public void stop() {
        synchronized (mLock) {
            mPlayer.stop();
            mPlayer.reset();
            onCompletion();
            // onStop runs directly on the calling thread while mLock is still held.
            if (callback != null) {
                callback.onStop();
            }
        }
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }
}
