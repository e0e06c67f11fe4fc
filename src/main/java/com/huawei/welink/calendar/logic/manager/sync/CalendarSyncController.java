package com.huawei.welink.calendar.logic.manager.sync;

import android.os.Handler;
import android.os.Looper;

import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.util.CalendarLogger;

/**
 * 应用在前台时定时与云日历同步(今天起的日程)
 */
public final class CalendarSyncController {
    private static final String TAG = "CalendarSyncController";

    /**
     * 同步间隔：15 分钟
     */
    private static final long INTERVAL = 15 * 60 * 1000L;

    private static Handler handler;

    /**
     * 定时同步已排上
     */
    private static boolean running;

    private static final Runnable SYNC = new Runnable() {
        @Override
        public void run() {
            CalendarEventCache.getInstance().sync(false, 15);
            handler.postDelayed(this, INTERVAL);
        }
    };

    private CalendarSyncController() {
    }

    public static synchronized void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 开始定时同步，第一次在一个间隔之后；已在定时同步则不变
     */
    public static synchronized void start() {
        init();
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(SYNC, INTERVAL);
        CalendarLogger.info(TAG, "start");
    }

    /**
     * 立即同步一次，并继续定时同步
     */
    public static synchronized void startSync() {
        init();
        handler.removeCallbacks(SYNC);
        running = true;
        handler.post(SYNC);
    }

    public static synchronized void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(SYNC);
        }
        CalendarEventCache.getInstance().stopSync();
        CalendarLogger.info(TAG, "stop");
    }
}
