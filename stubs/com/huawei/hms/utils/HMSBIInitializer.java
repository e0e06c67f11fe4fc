package com.huawei.hms.utils;

import android.content.Context;

/**
 * Stand-in of the HMS analytics SDK's start (the maker's, not served): keeps whether it was started.
 */
public final class HMSBIInitializer {
    private static HMSBIInitializer instance;

    private boolean initialized;

    private HMSBIInitializer() {
    }

    public static synchronized HMSBIInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new HMSBIInitializer();
        }
        return instance;
    }

    public void initBI() {
        initialized = true;
    }
}
