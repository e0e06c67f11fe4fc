package com.huawei.hwmconf.presentation.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.huawei.hwmfoundation.foregroundservice.HCFgService;
import com.huawei.hwmlogger.HCLog;

/**
 * Starts and stops the meeting's foreground service (HCFgService) around a meeting.
 */
public class ForegroundServiceUtil {
    private static final String TAG = "ForegroundServiceUtil";

    private static boolean sIsStarted = false;

    public static void startForegroundService(Context context) {
        HCLog.info(TAG, " startForegroundService ");
        Intent intent = new Intent(context, HCFgService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        sIsStarted = true;
    }

    /**
     * Stops the service if this util started it; with isForce it is stopped in any case.
     */
    public static void stopForegroundService(Context context, boolean isForce) {
        HCLog.info(TAG, " stopForegroundService isStarted: " + sIsStarted + " isForce: " + isForce);
        if (!sIsStarted && !isForce) {
            return;
        }
        context.stopService(new Intent(context, HCFgService.class));
        sIsStarted = false;
    }
}
