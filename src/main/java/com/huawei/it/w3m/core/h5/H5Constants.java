package com.huawei.it.w3m.core.h5;

import android.Manifest;

/**
 * Constants of the web-page container.
 */
public final class H5Constants {
    /**
     * The system permissions a page may ask for through the JS bridge; only their results go back to it.
     */
    public static final String[] FILTER_SYSTEM_PERMISSIONS = {
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private H5Constants() {
    }
}
