package com.huawei.hwmconf.presentation.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioIOType;

import java.io.IOException;

/**
 * The meeting's local sounds (the ringback tone of an outgoing call) and the microphone once the
 * user allows it.
 */
public class MediaUtil {
    private static final String TAG = MediaUtil.class.getSimpleName();
    private static final MediaUtil INSTANCE = new MediaUtil();

    private MediaPlayer mPlayer;

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Plays a ring from the app's assets, repeated the given number of times more, or until
     * stopPlayer when 0.
     */
    public synchronized void playResponseRing(int repeatCount, String fileName) {
        stopPlayer();
        try (AssetFileDescriptor descriptor = Utils.getApp().getAssets().openFd(fileName)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            player.setLooping(repeatCount == 0);
            int[] played = {0};
            player.setOnCompletionListener(mp -> {
                if (++played[0] <= repeatCount) {
                    mp.start();
                }
            });
            player.prepare();
            player.start();
            mPlayer = player;
        } catch (IOException | IllegalStateException e) {
            HCLog.error(TAG, "playResponseRing failed: " + fileName);
        }
    }

    public synchronized void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * The microphone may be used now: the meeting's audio capture starts.
     */
    public void handleAudioPermissionOnGrant() {
        NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_INPUT, true);
    }
}
