package com.huawei.it.w3m.core.system;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's run state: which activities are open, whether it is in the background, exit and restart.
 */
public class SystemManager implements Application.ActivityLifecycleCallbacks {
    private static final SystemManager INSTANCE = new SystemManager();

    public static boolean appExit;

    private final List<Activity> activities = new ArrayList<>();
    private int started;

    public static SystemManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the run-state tracking with the application.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(INSTANCE);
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
        return INSTANCE.started <= 0;
    }

    public static String getAppScheme() {
        return SystemConfig.getWeLinkScheme();
    }

    public static Activity getTopActivity() {
        List<Activity> list = INSTANCE.activities;
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Finishes every open activity and marks the app as exited.
     */
    public static void exitSystem() {
        appExit = true;
        for (Activity activity : new ArrayList<>(INSTANCE.activities)) {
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

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        appExit = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
