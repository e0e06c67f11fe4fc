package com.huawei.conference.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.conference.LogUI;

/**
 * The conference module's meeting-control service: it runs while the user is in a meeting (started as the
 * meeting connects, stopped as it ends), so that the app keeps running for it.
 */
public class MeetingService extends Service {
    private static final String TAG = "MeetingService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUI.info(TAG, "meeting control service runs");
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
