/*
 * Lazily creates one shared PrivateDataConf on first request; synchronization stops concurrent
 * first calls from building two.
 */
package com.huawei.hwmsdk;

import com.huawei.dataconf.PrivateDataConf;

public class DataConfSDK {
    static PrivateDataConf iPrivateDataConf;

    public synchronized static PrivateDataConf getPrivateDataConfApi() {
        if (null == iPrivateDataConf) {
            iPrivateDataConf = new PrivateDataConf();
        }
        return iPrivateDataConf;
    }
}
