package com.huawei.hwmbiz.login.api.impl;

import android.app.Application;

import com.huawei.hwmlogger.HCLog;

/**
 * The SDK's upgrade package download; the app updates through its own store here, so the SDK downloads none and
 * a stop (on logout) has nothing to end.
 */
public final class UpgradeImpl {
    private static volatile UpgradeImpl instance;

    private UpgradeImpl() {
    }

    public static UpgradeImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (UpgradeImpl.class) {
                if (instance == null) {
                    instance = new UpgradeImpl();
                }
            }
        }
        return instance;
    }

    public void stopDownloadFile() {
        HCLog.info("UpgradeImpl", "stopDownloadFile: no download runs");
    }
}
