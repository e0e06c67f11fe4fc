package com.huawei.preconfui.utils;

import android.app.Application;
import android.content.Context;

import com.huawei.preconfui.ConfManager;

/**
 * The application context of the module, as PreConfModule handed it to ConfManager on load.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return ConfManager.getInstance().appContext;
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Application getApplication() {
        return (Application) getContext();
    }
}
