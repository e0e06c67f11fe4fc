package com.huawei.it.w3m.core;

/**
 * The core's texts, kept under the app's resource ids.
 */
public final class R$string {
    public static final int welink_recording = huawei.w3.R.string.welink_recording;
    public static final int welink_recording_paused = huawei.w3.R.string.welink_recording_paused;
    public static final int welink_channel_other = huawei.w3.R.string.welink_channel_other;

    private R$string() {
    }
}
