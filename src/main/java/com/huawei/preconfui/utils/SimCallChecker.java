package com.huawei.preconfui.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Whether a phone (SIM) call holds the audio.
 */
public final class SimCallChecker {
    private SimCallChecker() {
    }

    public static boolean isInSimCall(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.getMode() == AudioManager.MODE_IN_CALL;
    }
}
