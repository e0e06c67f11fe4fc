package com.huawei.hwmfoundation.foregroundservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

/**
 * The meeting's notification channel: made once at SDK start with the host's name, description
 * and id (or the default id).
 */
public class HCNotificationMgr {
    private static final String TAG = "HCNotificationMgr";

    private static String sChannelId;

    public static void init(Context context, String channelName, String channelDesc, String channelId,
        String defaultChannelId) {
        sChannelId = TextUtils.isEmpty(channelId) ? defaultChannelId : channelId;
        HWNotificationManager.notificationChannelMeeting = sChannelId;
        HCLog.info(TAG, " init channelId: " + sChannelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(sChannelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDesc);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
