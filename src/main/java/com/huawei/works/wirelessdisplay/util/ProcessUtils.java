package com.huawei.works.wirelessdisplay.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Asks the system whether a process of this app runs.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isProcessRunning(Context context, String processName) {
        Object manager = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!(manager instanceof ActivityManager)) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) manager).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
