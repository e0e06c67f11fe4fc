package com.huawei.search;

import android.content.Context;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.welink.module.api.BaseModule;

/**
 * The unified search module (welink.search) and the app context its parts report through.
 */
public class SearchModule extends BaseModule {
    public static Context getHostContext() {
        return AppContextHolder.getApplicationContext();
    }
}
