package com.huawei.im.esdk.common.app;

import android.content.Context;
import android.content.res.Resources;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * The application context as the IM screens reach it: its strings and resources.
 */
public class AppContext {
    public static Context getContext() {
        return AppContextHolder.getApplicationContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }
}
