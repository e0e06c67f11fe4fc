package com.huawei.welink.core.api;

/**
 * The app's core API under the name some modules use: the same object as {@link WelinkCoreApi#getInstance()}.
 */
public class WeLinkApp {
    public static AppApi getInstance() {
        return WelinkCoreApi.getInstance();
    }
}
