package com.huawei.wiz.sdk.api;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each note user's state: whether the SDK's sync work for the user was stopped as the app went to the background (so
 * that it starts again as the app comes back). The notes here have no sync server, so there is no sync thread to
 * start or stop.
 */
public final class WizStatusCenter {
    private static final Map<String, Boolean> BACKGROUND = new ConcurrentHashMap<>();

    private WizStatusCenter() {
    }

    public static boolean isBackgroundRunning(String userId) {
        return userId != null && Boolean.TRUE.equals(BACKGROUND.get(userId));
    }

    public static void setBackgroundRunning(String userId, boolean background) {
        if (userId != null) {
            BACKGROUND.put(userId, background);
        }
    }

    public static void startAllThreads(Context context, String userId, String password) {
    }

    public static void stopAll(String userId) {
    }
}
