package com.huawei.cloudservice.mediaserviceui.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;

/**
 * Sets the meeting module up in the app once the SDK is up: it follows whether the app is in the foreground
 * (some screens of the app started), which the meeting's prompts depend on.
 */
public final class AppInitHelper {
    private static boolean initialized;

    private static int started;

    private AppInitHelper() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Tracker());
    }

    private static class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            ChatConfigManager.getInstance().setBackground(false);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started = Math.max(0, started - 1);
            ChatConfigManager.getInstance().setBackground(started == 0);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
