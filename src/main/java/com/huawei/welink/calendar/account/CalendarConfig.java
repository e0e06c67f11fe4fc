package com.huawei.welink.calendar.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.welink.core.api.WelinkCoreApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日历运行环境：应用上下文、主线程与后台线程
 */
public final class CalendarConfig {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private CalendarConfig() {
    }

    public static Context getApplicationContext() {
        return WelinkCoreApi.getInstance().getApplicationContext();
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * @return 应用名称
     */
    public static String getAppName() {
        Context context = getApplicationContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
