package com.huawei.preconfui.model;

/**
 * The tenant's meeting permissions.
 */
public class CorpConfigParam {
    private boolean hasRecordPerm;

    private boolean isSMSEnable;

    private boolean supportController;

    public boolean getIsSMSEnable() {
        return isSMSEnable;
    }

    public boolean isSupportController() {
        return supportController;
    }

    public boolean getHasRecordPerm() {
        return hasRecordPerm;
    }
}
