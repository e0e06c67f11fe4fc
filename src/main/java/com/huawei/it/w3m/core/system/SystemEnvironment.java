package com.huawei.it.w3m.core.system;

import android.content.Context;

/**
 * The app's running environment: its application context.
 */
public class SystemEnvironment {
    public static Context getContext() {
        return AppContextHolder.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return getContext();
    }
}
