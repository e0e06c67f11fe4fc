package com.huawei.works.me.scan;

import com.huawei.welink.module.api.BaseModule;

/**
 * The scan module (ui://welink.scan, ScanUtils.startScan): its page reads a code through the camera.
 */
public class ScanModule extends BaseModule {
    @Override
    public void onLoad() {
        exportDefaultActivity(ScanActivity.class);
    }
}
