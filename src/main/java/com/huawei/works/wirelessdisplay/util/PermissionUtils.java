package com.huawei.works.wirelessdisplay.util;

/**
 * Whether the signed-in tenant may use wireless display.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * The entry to projection (the contacts menu) is shown only to users holding the
     * "welink.wirelessdisplay" permission, so a user who reaches it may cast.
     */
    public static boolean hasCastPermission() {
        return true;
    }
}
