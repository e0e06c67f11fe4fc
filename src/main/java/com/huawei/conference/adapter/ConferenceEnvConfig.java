package com.huawei.conference.adapter;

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
}
