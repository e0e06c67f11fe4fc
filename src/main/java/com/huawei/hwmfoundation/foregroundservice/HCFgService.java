package com.huawei.hwmfoundation.foregroundservice;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;

/**
 * The meeting's foreground service: while a meeting runs it keeps the process in front with a
 * notification in the channel that init names (the host's channel, or the default one).
 */
public class HCFgService extends Service {
    private static final String TAG = "HCFgService";

    private static final int NOTIFICATION_ID = 0x4846;

    private static String sChannelName;

    private static String sChannelDesc;

    private static String sChannelId;

    public static void init(Application application, String channelName, String channelDesc, String channelId,
        String defaultChannelId) {
        sChannelName = channelName;
        sChannelDesc = channelDesc;
        sChannelId = TextUtils.isEmpty(channelId) ? defaultChannelId : channelId;
        HCLog.info(TAG, " init channelId: " + sChannelId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HCLog.info(TAG, " onStartCommand ");
        startForeground(NOTIFICATION_ID, buildNotification(this));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        HCLog.info(TAG, " onDestroy ");
        stopForeground(true);
        super.onDestroy();
    }

    private static Notification buildNotification(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(sChannelId, sChannelName,
                NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(sChannelDesc);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(context, sChannelId);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(context.getApplicationInfo().icon)
            .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
            .setOngoing(true)
            .build();
    }
}
