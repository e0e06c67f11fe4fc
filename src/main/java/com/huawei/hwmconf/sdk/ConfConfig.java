package com.huawei.hwmconf.sdk;

import android.content.Context;

import java.io.File;

/**
 * Settings of the data conference: where it logs, where its annotation resources lie, and how many
 * frames a second a screen share sends.
 */
public class ConfConfig {
    private static final int SCREEN_SHARE_FRAME_RATE = 10;

    private static String dataConfLogPath = "";

    private ConfConfig() {
    }

    public static String getDataConfLogPath() {
        return dataConfLogPath;
    }

    public static void setDataConfLogPath(String path) {
        dataConfLogPath = path;
    }

    public static String getAnnotateResourcePath(Context context) {
        return context.getFilesDir() + File.separator + "annotation";
    }

    public static int getScreenShareFrameRate() {
        return SCREEN_SHARE_FRAME_RATE;
    }
}
