package com.huawei.it.w3m.core.mdm.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work that must touch the screens.
 */
public class UIThreadHandler {
    private static final UIThreadHandler INSTANCE = new UIThreadHandler();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UIThreadHandler getInstance() {
        return INSTANCE;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
