package com.huawei.hwmconf.sdk.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application the meeting SDK was started with; the UI reads its resources and services through it.
 */
public class Utils {
    private static Application sApplication;

    private Utils() {
    }

    public static void init(Context context) {
        setApplication((Application) context.getApplicationContext());
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApp() {
        return sApplication;
    }

    public static Context getResContext() {
        return sApplication;
    }
}
