package com.huawei.wiz.note.sdk;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Facts of the device that the note screens read.
 */
public final class WizLocalMisc {
    private WizLocalMisc() {
    }

    /**
     * Whether the app of this package shows in the foreground.
     */
    public static boolean isWizApplicationForeground(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(packageName)
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }
}
