package com.huawei.it.hwbox.ui.util;

import android.os.SystemClock;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The cloud drive module's state shared by its screens: the user's own drive, and the guard against a second tap right after the first.
 */
public class HWBoxShareDriveModule {
    private static final HWBoxShareDriveModule INSTANCE = new HWBoxShareDriveModule();
    private static final long DOUBLE_CLICK_MS = 500L;
    private long lastClick = -DOUBLE_CLICK_MS;

    public static HWBoxShareDriveModule getInstance() {
        return INSTANCE;
    }

    /** The user's own drive: the signed-in account's. */
    public String getOwnerID() {
        return LoginManager.getInstance().getUserName();
    }

    /** Whether this tap follows the previous one within half a second (and is to be ignored). */
    public synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastClick && now - lastClick < DOUBLE_CLICK_MS;
        lastClick = now;
        return fast;
    }
}
