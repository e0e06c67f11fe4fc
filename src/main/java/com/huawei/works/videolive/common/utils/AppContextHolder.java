package com.huawei.works.videolive.common.utils;

import android.content.Context;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * The app's context as the live module reaches it.
 */
public class AppContextHolder {
    public static Context getContext() {
        return WelinkCoreApi.getInstance().getApplicationContext();
    }
}
