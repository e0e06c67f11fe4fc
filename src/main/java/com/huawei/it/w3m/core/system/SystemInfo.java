package com.huawei.it.w3m.core.system;

/**
 * What the app knows about itself: tenant and product type.
 */
public class SystemInfo {
    public static String getTenantId() {
        return TenantManager.getTenantId();
    }

    /**
     * 0 for the standard product, other values for branded ones.
     */
    public static int getProductType() {
        return SystemConfig.getProductType();
    }
}
