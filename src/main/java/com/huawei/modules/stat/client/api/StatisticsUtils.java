package com.huawei.modules.stat.client.api;

import android.content.Context;

import com.huawei.it.w3m.core.log.Logger;

/**
 * Usage statistics: each event goes to the app's log.
 */
public class StatisticsUtils {
    public static void onEvent(Context context, String eventId, String label, String packageName, boolean realTime) {
        Logger.info("Statistics", "event " + eventId + " " + label + " from " + packageName + (realTime ? " (real time)" : ""));
    }
}
