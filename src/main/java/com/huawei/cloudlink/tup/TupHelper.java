package com.huawei.cloudlink.tup;

import android.app.Application;

/**
 * Keeps the application the TUP layer works in.
 */
public class TupHelper {
    private static final TupHelper INSTANCE = new TupHelper();

    private Application application;

    public static TupHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
