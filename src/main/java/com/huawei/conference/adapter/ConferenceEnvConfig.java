package com.huawei.conference.adapter;

import android.content.Context;

import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * The environment the conference module runs in. This app is the standard one, not the Zoom edition
 * (whose leave menu has no "end meeting" entry).
 */
public class ConferenceEnvConfig {
    private static boolean zoomEnv;

    private ConferenceEnvConfig() {
    }

    public static boolean isZoomEnv() {
        return zoomEnv;
    }

    /**
     * Whether this is a customized edition, whose meeting menus offer its own live and rating entries in place of
     * inviting; this app is the standard one.
     */
    public static boolean isCustomEnvironment() {
        return false;
    }

    /**
     * Whether the app is the meeting edition, which carries the video meeting module (welink.videomeeting):
     * there the module keeps a history of meetings and reports poor connections.
     */
    public static boolean isMeetingMode() {
        return ModuleInjector.getInstance().hasModule("welink.videomeeting");
    }

    public static Context getContext() {
        return AppContextHolder.getApplicationContext();
    }
}
