package com.huawei.hwmfoundation.foregroundservice;

/**
 * The foundation's foreground-service manager, handed to Foundation.init; the meeting's foreground
 * service itself is HCFgService.
 */
public class HWForegroundServiceManager {
    private static final HWForegroundServiceManager INSTANCE = new HWForegroundServiceManager();

    public static HWForegroundServiceManager getInstance() {
        return INSTANCE;
    }

    private HWForegroundServiceManager() {
    }
}
