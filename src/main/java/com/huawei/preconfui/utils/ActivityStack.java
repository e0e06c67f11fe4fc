package com.huawei.preconfui.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The booking pages that are open, oldest first. The route pages, which close themselves at once,
 * are left out.
 */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static boolean isExcluded(String simpleName) {
        return simpleName.endsWith("RouteActivity");
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The page in front, or null when none is open.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }
}
