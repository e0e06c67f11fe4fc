package com.huawei.welink.core.api;

/**
 * The tenant's configuration values (as its server hands them to the app, kept by PrivilegeStrings).
 */
public class WelinkConfigApi {
    private static final WelinkConfigApi INSTANCE = new WelinkConfigApi();

    public static WelinkConfigApi getInstance() {
        return INSTANCE;
    }

    /**
     * The value of this key; "" when the tenant set none.
     */
    public String getConfig(String key) {
        return PrivilegeStrings.getInstance().getString(key);
    }
}
