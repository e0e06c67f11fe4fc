package com.huawei.works.videolive.common.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * What the live server is told of the device: "pad" on a large screen, else "phone".
 */
public class ActivityHelper {
    public static String getDeviceType(Context context) {
        Context ctx = context != null ? context : AppContextHolder.getContext();
        int size = ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }
}
