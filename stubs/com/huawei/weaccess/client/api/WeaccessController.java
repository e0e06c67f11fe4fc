// Stand-in for the WeAccess VPN client's controller: there is no gateway here; it only keeps whether the client was asked to run.
package com.huawei.weaccess.client.api;

public class WeaccessController {
    private static boolean running;

    public static void restart() {
        running = true;
    }

    public static void stop() {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }
}
