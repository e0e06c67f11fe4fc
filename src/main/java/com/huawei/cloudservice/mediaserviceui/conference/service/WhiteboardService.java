package com.huawei.cloudservice.mediaserviceui.conference.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.huawei.cloudservice.mediasdk.capability.whiteboard.bean.WhiteboardServiceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the app running while the user shares a whiteboard; it ends when the sharing ends.
 */
public class WhiteboardService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceEvent(WhiteboardServiceEvent event) {
        if (event.isEndService()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
