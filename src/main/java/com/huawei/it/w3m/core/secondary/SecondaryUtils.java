package com.huawei.it.w3m.core.secondary;

/**
 * Facts about secondary (partner) deployments.
 */
public class SecondaryUtils {
    /**
     * Whether this is an X-Cloud deployment (site type 2), which shows its own privacy texts.
     */
    public static boolean isXCloud() {
        return DeploymentConfig.getSiteType() == 2;
    }
}
