package com.huawei.it.w3m.core.system;

/**
 * Leaves the app: closes every screen.
 */
public class AppExitHelper {
    public static void exitApp() {
        SystemManager.exitSystem();
    }
}
