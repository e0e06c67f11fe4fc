package com.huawei.hwmfoundation;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The application and its main thread, as the SDK layers reach them.
 */
public class HwmContext {
    private static final HwmContext INSTANCE = new HwmContext();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Application application;

    public static HwmContext getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        this.application = app;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void runOnMainThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
