/*
 * Hands out one of two shared proxies, chosen by the data conference type that AuxManager reports
 * at call time.
 */
package com.huawei.hwmconf.sdk;

import com.huawei.hwmconf.sdk.model.dataconf.entity.DataConfType;
import com.huawei.hwmsdk.common.AuxManager;

import java.util.HashMap;
import java.util.Map;

public class DataConferenceProxyFactory {

    private final static Map<DataConfType, DataConferenceProxy> PROXYS = new HashMap<>();

    public DataConferenceProxyFactory() {

    }
    public static DataConferenceProxy getDataConferenceProxy() {
        // Only AUX selects AuxImpl, and any other value, null included, yields the DATA proxy.
        if (AuxManager.getIns().getDataConfType() == DataConfType.AUX) {
            return PROXYS.get(DataConfType.AUX);
        } else {
            return PROXYS.get(DataConfType.DATA);
        }
    }

    static {
        // Built once at class load, so all callers share these two instances.
        PROXYS.put(DataConfType.DATA, new DataImpl());
        PROXYS.put(DataConfType.AUX, new AuxImpl());
    }
}
