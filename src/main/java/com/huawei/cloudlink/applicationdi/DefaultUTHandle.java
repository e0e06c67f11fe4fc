package com.huawei.cloudlink.applicationdi;

import android.app.Application;

import com.huawei.hwmfoundation.depency.BaseUTHandle;

/**
 * The usage-tracking handle used when the host app hands in none. Its events go nowhere (the
 * tracking service is not part of this build); it keeps the app and tenant they would be filed
 * under.
 */
public class DefaultUTHandle extends BaseUTHandle {
    private static DefaultUTHandle instance;

    private String appId;

    private String tenantId;

    public static synchronized DefaultUTHandle getInstance(Application application) {
        if (instance == null) {
            instance = new DefaultUTHandle();
        }
        return instance;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
