package com.huawei.hwmfoundation.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Notifications of foreground services, in their own low-importance channel.
 */
public class NotificationUtils {
    private NotificationUtils() {
    }

    public static Notification createNotification(Context context, String channelId, String channelName, int smallIcon,
            String title, String channelDescription) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return null;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(channelDescription);
        manager.createNotificationChannel(channel);
        return new Notification.Builder(context, channelId).setSmallIcon(smallIcon).setContentTitle(title).build();
    }
}
