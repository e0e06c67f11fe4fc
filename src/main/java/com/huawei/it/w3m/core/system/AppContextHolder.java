package com.huawei.it.w3m.core.system;

import android.content.Context;

/**
 * Holds the application context, set once by the Application class at start.
 */
public class AppContextHolder {
    private static Context context;

    public static void setApplicationContext(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getApplicationContext() {
        return context;
    }
}
