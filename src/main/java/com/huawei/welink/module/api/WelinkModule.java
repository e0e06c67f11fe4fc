package com.huawei.welink.module.api;

/**
 * A feature bundle of the app, as the modules written against the older module API know it: a
 * BaseModule that is also told when it is destroyed.
 */
public abstract class WelinkModule extends BaseModule {
    public void onDestroy() {
    }
}
