/*
 * Keeps ActivityStack in step with the app's activities once this is registered as lifecycle
 * callbacks. Each created activity is pushed unless its class is excluded, and each destroyed one
 * is removed. The remaining callbacks only log at debug level, while create and destroy log as
 * warnings.
 */
package com.huawei.preconfui.strategy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.utils.ActivityStack;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final static String TAG = ActivityTracker.class.getSimpleName();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogUI.w(TAG, activity + " onActivityCreated ");
        // Exclusion is keyed on the simple class name, so any activity class with a matching
        // simple name is skipped, whatever its package.
        if (!ActivityStack.isExcluded(activity.getClass().getSimpleName())) {
            ActivityStack.getInstance().addActivity(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUI.w(TAG, activity + " onActivityDestroyed ");
        // Removal is not gated by the exclusion check.
        ActivityStack.getInstance().removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUI.debug(TAG,  activity + " onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUI.debug(TAG, activity + " onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogUI.debug(TAG, activity + " onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUI.debug(TAG, activity + " onActivityStarted");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUI.debug(TAG, activity + " onActivityStopped");
    }
}
