package com.huawei.cloudservice.mediaserviceui.utils;

import android.app.Activity;
import android.content.Context;

import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;

/**
 * Tidies up after the meeting screen.
 */
public final class AppCleanupUtils {
    private AppCleanupUtils() {
    }

    /**
     * Whether a dialog may be shown on the context: an activity that is neither finishing nor gone.
     */
    public static boolean checkAvailable(Context context) {
        if (!(context instanceof Activity)) {
            return context != null;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Forgets the meeting's shared state once the user is no longer in the meeting.
     */
    public static void cleanup() {
        if (!ChatConfigManager.getInstance().isStayInConference()) {
            ChatConfigManager.getInstance().clear();
        }
    }
}
