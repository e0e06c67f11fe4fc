package com.huawei.cloudlink.applicationdi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.huawei.hwmfoundation.utils.route.HCActivityManager;

/**
 * Keeps the SDK's activity stack (HCActivityManager) from the application's activity lifecycle.
 */
public class ActivityLifecycleHandle implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        HCActivityManager.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        HCActivityManager.getInstance().onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        HCActivityManager.getInstance().onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        HCActivityManager.getInstance().onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        HCActivityManager.getInstance().onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        HCActivityManager.getInstance().onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        HCActivityManager.getInstance().onActivityDestroyed(activity);
    }
}
