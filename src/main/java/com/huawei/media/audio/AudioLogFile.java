package com.huawei.media.audio;

import android.util.Log;

/**
 * The audio engine's log switches: its lines go to logcat when the device has the "AudioLog" tag's debug
 * level on (setprop log.tag.AudioLog DEBUG).
 */
public final class AudioLogFile {
    private static final String TAG = "AudioLog";

    private AudioLogFile() {
    }

    public static boolean isOpenLogcat() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
