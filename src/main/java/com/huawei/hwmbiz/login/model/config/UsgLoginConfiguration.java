/*
 * Wraps one UsgLoginSwitchConfig and, whenever none is stored, hands out the default switch config
 * from USGLoginConfigCache instead.
 */
package com.huawei.hwmbiz.login.model.config;

import com.huawei.hwmbiz.setting.cache.USGLoginConfigCache;
import com.huawei.hwmconf.sdk.util.Utils;

import java.io.Serializable;

public class UsgLoginConfiguration implements Serializable {
    private static final long serialVersionUID = -4466822893005293948L;

    private UsgLoginSwitchConfig switchConfig;

    public UsgLoginSwitchConfig getSwitchConfig() {
        // The null check runs on every call, so setSwitchConfig(null) brings back the cache
        // default.
        if (null == switchConfig) {
            return USGLoginConfigCache.getInstance(Utils.getApp()).getDefaultSwitchConfig();
        }
        return switchConfig;
    }

    public void setSwitchConfig(UsgLoginSwitchConfig switchConfig) {
        this.switchConfig = switchConfig;
    }
}
