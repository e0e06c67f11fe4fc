package com.huawei.preconfui.utils;

import android.app.Application;
import android.content.Context;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.preconfui.ConfManager;

/**
 * The application context of the module, as PreConfModule handed it to ConfManager on load, else the app's.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        Context context = ConfManager.getInstance().appContext;
        return context != null ? context : AppContextHolder.getApplicationContext();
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
