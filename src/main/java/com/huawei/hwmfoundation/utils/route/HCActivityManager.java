package com.huawei.hwmfoundation.utils.route;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The activities of the process, newest on top, kept from the activity lifecycle once register is called.
 */
public class HCActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final HCActivityManager INSTANCE = new HCActivityManager();

    private static final Stack<Activity> ACTIVITY_STACK = new Stack<>();

    private final List<Activity> markedActivities = new ArrayList<>();

    private Activity resumeActivity;

    private String lastPausedActivity;

    private boolean markedWaitingForFinished;

    public static HCActivityManager getInstance() {
        return INSTANCE;
    }

    public static Stack<Activity> getActivityStack() {
        return ACTIVITY_STACK;
    }

    public void register(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurActivity() {
        return ACTIVITY_STACK.isEmpty() ? null : ACTIVITY_STACK.peek();
    }

    public Activity getCurrentActivity() {
        return getCurActivity();
    }

    /** The activity shown on a car screen; none here. */
    public Activity getHiCarCurActivity() {
        return null;
    }

    public Activity getResumeActivity() {
        return resumeActivity;
    }

    public String getLastPausedActivity() {
        return lastPausedActivity;
    }

    public boolean isActivitySurviving(Activity activity) {
        return activity != null && ACTIVITY_STACK.contains(activity) && !activity.isFinishing();
    }

    /**
     * While set, activities created are marked, to be finished together by finishAllMarkedActivity.
     */
    public void setMarkedWaitingForFinished(boolean marked) {
        this.markedWaitingForFinished = marked;
    }

    public void finishAllMarkedActivity(Activity except) {
        for (Activity activity : new ArrayList<>(markedActivities)) {
            if (activity != except && !activity.isFinishing()) {
                activity.finish();
            }
        }
        markedActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ACTIVITY_STACK.push(activity);
        if (markedWaitingForFinished) {
            markedActivities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lastPausedActivity = activity.getClass().getName();
        if (resumeActivity == activity) {
            resumeActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ACTIVITY_STACK.remove(activity);
        markedActivities.remove(activity);
    }
}
