package com.huawei.cloudservice.mediaserviceui.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.huawei.webinar.adapter.ConferenceModuleAdapter;

/**
 * Plays a call's ring (a raw sound of the module), looped or once, and vibrates with it if asked, until stopped.
 */
public class RingtonePlayer {
    private static final RingtonePlayer INSTANCE = new RingtonePlayer();

    private static final long[] VIBRATION = {0, 1000, 1000};

    private MediaPlayer player;

    private Vibrator vibrator;

    public static RingtonePlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void play(boolean loop, boolean vibrate, int rawId) {
        stop();
        Context context = ConferenceModuleAdapter.getContext();
        player = MediaPlayer.create(context, rawId, new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build(), 0);
        if (player != null) {
            player.setLooping(loop);
            player.start();
        }
        if (vibrate) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION, loop ? 0 : -1));
        }
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
