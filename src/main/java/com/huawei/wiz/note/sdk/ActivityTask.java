package com.huawei.wiz.note.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The note screens that are open, so that all of them can be closed at once.
 */
public final class ActivityTask {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private ActivityTask() {
    }

    public static synchronized void putActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
        ACTIVITIES.clear();
    }
}
