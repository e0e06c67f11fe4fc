package com.huawei.welink.core.api.notification;

/**
 * The app's notification channels.
 */
public final class NotificationChannels {
    /** Created by NotificationCompat on first use when the system lacks it. */
    public static final String DEFAULT_CHANNEL_ID = "welink_default";

    private NotificationChannels() {
    }
}
