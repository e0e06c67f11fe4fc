package com.huawei.it.w3m.core.secondary;

/**
 * How this installation is deployed (public cloud by default), from the w3.* system properties.
 */
public class DeploymentConfig {
    public static boolean isMixCloud() {
        return Boolean.parseBoolean(System.getProperty("w3.mixCloud", "false"));
    }

    public static boolean isSingleTenantModel() {
        return Boolean.parseBoolean(System.getProperty("w3.singleTenant", "false"));
    }

    public static int getSiteType() {
        return Integer.getInteger("w3.siteType", 0);
    }
}
