package com.huawei.it.hwbox.common.entities;

/**
 * What the online document page reports after opening a document: whether it opened.
 */
public class HWBoxOnlineOpenFileStatus {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
