// Stand-in for the WeAccess gateway SDK's start: this machine has no gateway, so it only notes that it was started.
package com.huawei.access.gateway.init;

public class WeAccessInit {
    private static boolean started;

    public static void init() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
