package com.huawei.it.w3m.core.h5.safebrowser.utils;

/**
 * Some systems (Xiaomi's) start one download twice: only one download dialog is shown at a time.
 */
public final class XiaomiCompatible {
    private static boolean isDialogShowing;

    private XiaomiCompatible() {
    }

    public static synchronized boolean isCanShowDialog() {
        return !isDialogShowing;
    }

    public static synchronized void setIsDialogShowing(boolean showing) {
        isDialogShowing = showing;
    }
}
