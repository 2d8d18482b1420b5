package sun.umeox.call.ui.rtm;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import sun.umeox.base.util.LogUtils;
import sun.umeox.call.R;

/**
 * Plays the call tone (res/raw/call_alarm) in a loop while a call rings, for the outgoing and the incoming
 * call screens; one tone at a time in the process.
 */
public class RingModelManager {

    private static final String TAG = "RingModelManager";

    private static RingModelManager instance = null;

    private MediaPlayer player;

    private RingModelManager() {
    }

    public static RingModelManager getInstance() {
        if (instance == null) {
            synchronized (RingModelManager.class) {
                if (instance == null) {
                    instance = new RingModelManager();
                }
            }
        }
        return instance;
    }

    /** Starts the tone, or leaves it playing if it already plays. */
    public synchronized void starPlayMusic(Context context) {
        if (player != null) {
            return;
        }
        Context app = context.getApplicationContext();
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            mp.setDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.call_alarm));
            mp.setLooping(true);
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.prepareAsync();
            player = mp;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "call tone not played: " + e);
        }
    }

    /** Stops the tone if it plays. */
    public synchronized void stopRingtone() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                LogUtils.INSTANCE.d(TAG, "call tone stopped before it started");
            }
            player.release();
            player = null;
        }
    }
}
