package com.huawei.preconfui.model;

/**
 * The tenant's meeting permissions.
 */
public class CorpConfigParam {
    private boolean hasRecordPerm;

    public boolean getHasRecordPerm() {
        return hasRecordPerm;
    }
}
