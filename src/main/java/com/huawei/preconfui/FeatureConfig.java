package com.huawei.preconfui;

/**
 * Features of the booking module that depend on the tenant.
 */
public final class FeatureConfig {
    private FeatureConfig() {
    }

    /**
     * Whether meetings may be recorded: when the tenant grants the record permission.
     */
    public static boolean isRecordEnabled() {
        return com.huawei.preconfui.service.ServiceRouter.getCorpConfigParam().getHasRecordPerm();
    }
}
