// Stand-in for the document service: its office-app launcher; it keeps no requests to repeat when the network comes back.
package com.huawei.document.service;

import com.huawei.document.service.wps.WpsAppLauncher;

public class LocalFileUtils {
    private static final WpsAppLauncher LAUNCHER = new WpsAppLauncher();

    public static WpsAppLauncher getWpsAppLauncher() {
        return LAUNCHER;
    }

    /**
     * The network is back: requests that failed are sent again (this stand-in has none waiting).
     */
    public static void networkRecoveryAndRequest() {
    }
}
