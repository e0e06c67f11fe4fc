// Stand-in for the SDK core's process setup: how the SDK was started (0: by the app's main process).
package com.huawei.sdkcore.common;

public class ProcessSetup {
    private static int startMode;

    public static void setStartMode(int mode) {
        startMode = mode;
    }

    public static int getStartMode() {
        return startMode;
    }
}
