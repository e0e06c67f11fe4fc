package com.huawei.preconfui.model;

/**
 * The tenant's meeting permissions.
 */
public class CorpConfigParam {
    private boolean hasRecordPerm;

    private boolean isSMSEnable;

    public boolean getIsSMSEnable() {
        return isSMSEnable;
    }

    public boolean getHasRecordPerm() {
        return hasRecordPerm;
    }
}
