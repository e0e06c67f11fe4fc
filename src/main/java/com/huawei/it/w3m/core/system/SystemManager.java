package com.huawei.it.w3m.core.system;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;

import huawei.w3.boot.monitor.ClientStateMonitor;

/**
 * The app's run state as the core API reports it: background, pad, exit and restart.
 */
public class SystemManager {
    private static final SystemManager INSTANCE = new SystemManager();

    public static boolean appExit;

    public static SystemManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts watching the app's screens.
     */
    public static void init(Application application) {
        ClientStateMonitor.getInstance().register(application);
    }

    /**
     * Prepares the calling worker thread (background priority).
     */
    public void prepare() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }

    public static boolean isPad() {
        Context context = AppContextHolder.getApplicationContext();
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isInBackground() {
        return ClientStateMonitor.getInstance().isInBackground();
    }

    public static String getAppScheme() {
        return SystemConfig.getWeLinkScheme();
    }

    /**
     * Finishes every open screen and marks the app as exited.
     */
    public static void exitSystem() {
        appExit = true;
        for (Activity activity : ClientStateMonitor.getInstance().getActivities()) {
            activity.finish();
        }
    }

    /**
     * Exits and starts the app again from its launcher.
     */
    public static void onRestartProcess(Context context) {
        exitSystem();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            appExit = false;
        }
    }
}
