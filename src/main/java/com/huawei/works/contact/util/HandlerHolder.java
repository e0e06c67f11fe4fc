package com.huawei.works.contact.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The module's handlers: one on the main thread, one on a background thread of its own.
 */
public final class HandlerHolder {
    private static final HandlerHolder INSTANCE = new HandlerHolder();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler handler;

    private HandlerHolder() {
    }

    public static HandlerHolder getInstance() {
        return INSTANCE;
    }

    public static HandlerHolder instance() {
        return INSTANCE;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("contacts-handler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
