// Stand-in for the IM SDK's activity stack: the IM screens that put themselves on it, until popped or gone.
package com.huawei.im.esdk.os;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Whether a screen of this class is on the stack. */
    public synchronized boolean contains(Class<? extends Activity> page) {
        for (Activity activity : activities) {
            if (page.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the screen last put on the stack is of this class. */
    public synchronized boolean isTopActivity(Class<? extends Activity> page) {
        return !activities.isEmpty() && page.isInstance(activities.get(activities.size() - 1));
    }

    /** Closes the screen (and takes it off the stack). */
    public void popup(Activity activity) {
        if (activity != null) {
            remove(activity);
            activity.finish();
        }
    }
}
