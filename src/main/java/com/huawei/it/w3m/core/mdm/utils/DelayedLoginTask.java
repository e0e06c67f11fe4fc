package com.huawei.it.w3m.core.mdm.utils;

/**
 * Runs after the intranet tunnel's login: queries the white list, as the cloud edition does once its tunnel
 * is up.
 */
public class DelayedLoginTask implements Runnable {
    @Override
    public void run() {
        MDMUtils.access$100();
    }
}
