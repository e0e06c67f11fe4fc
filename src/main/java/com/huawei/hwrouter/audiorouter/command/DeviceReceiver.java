package com.huawei.hwrouter.audiorouter.command;

import com.huawei.hwrouter.audiorouter.RouterChangeHelper;

/**
 * The route change a command carries out.
 */
public class DeviceReceiver {
    private final int mode;

    private final RouterChangeHelper helper;

    public DeviceReceiver(int mode, RouterChangeHelper helper) {
        this.mode = mode;
        this.helper = helper;
    }

    public void action() {
        helper.applyRouter(mode);
    }
}
