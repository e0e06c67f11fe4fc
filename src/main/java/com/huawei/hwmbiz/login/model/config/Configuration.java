package com.huawei.hwmbiz.login.model.config;

import java.io.Serializable;

/**
 * The meeting service's configuration for this client, as it pushes it: the feature switches.
 */
public class Configuration implements Serializable {
    private static final long serialVersionUID = 1L;

    private SwitchConfig switchConfig;

    /**
     * The switches the server sent, or the defaults when it sent none.
     */
    public SwitchConfig getSwitchConfig() {
        return switchConfig == null ? new SwitchConfig() : switchConfig;
    }

    public void setSwitchConfig(SwitchConfig switchConfig) {
        this.switchConfig = switchConfig;
    }
}
