package com.huawei.cloudservice.mediaserviceui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * How a video view shows its picture.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * A view shaped like the screen (same orientation) is filled by the video; any other shows the whole
     * picture.
     */
    public static boolean isFillRenderMode(int width, int height, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean screenLandscape = metrics.widthPixels > metrics.heightPixels;
        return (width > height) == screenLandscape;
    }
}
