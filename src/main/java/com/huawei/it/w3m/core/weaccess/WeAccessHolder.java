package com.huawei.it.w3m.core.weaccess;

/**
 * Holds the WeAccess service; MDMAPIInitializer fills it.
 */
public class WeAccessHolder {
    public static WeAccess instance;

    public static WeAccess create() {
        return instance;
    }
}
