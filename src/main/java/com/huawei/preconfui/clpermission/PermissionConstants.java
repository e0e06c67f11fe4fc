package com.huawei.preconfui.clpermission;

import android.Manifest;

/**
 * The permissions the module's features ask for.
 */
public final class PermissionConstants {
    /**
     * Saving a picture to the shared storage.
     */
    public static final String[] SAVE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionConstants() {
    }
}
