package com.huawei.it.w3m.core.utility;

import android.app.Application;
import android.content.Context;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * Facts about the running app process.
 */
public class AppUtility {
    public static Context getContext() {
        return AppContextHolder.getApplicationContext();
    }

    /**
     * Whether this is the app's main process (not one of its ":name" processes).
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
