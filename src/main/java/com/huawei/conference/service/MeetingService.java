package com.huawei.conference.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.huawei.conference.LogUI;
import com.huawei.hwmfoundation.foregroundservice.HWNotificationManager;

/**
 * The conference module's meeting-control service: it runs while the user is in a meeting (started as the
 * meeting connects, stopped as it ends), in the foreground with a notification in the meeting's channel, so that
 * the app keeps running for it.
 */
public class MeetingService extends Service {
    private static final String TAG = "MeetingService";

    private static final int NOTIFICATION_ID = 0x4d53;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUI.info(TAG, "meeting control service runs");
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, HWNotificationManager.notificationChannelMeeting)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setOngoing(true)
                .build());
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUI.info(TAG, "meeting control service stops");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
