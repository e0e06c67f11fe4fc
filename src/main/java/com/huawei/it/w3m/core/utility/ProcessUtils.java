package com.huawei.it.w3m.core.utility;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/**
 * The app's processes: this process's name and whether another of its processes runs.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (processName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
