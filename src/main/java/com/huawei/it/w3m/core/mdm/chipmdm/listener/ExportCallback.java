package com.huawei.it.w3m.core.mdm.chipmdm.listener;

/**
 * Whether the bound device was updated.
 */
public interface ExportCallback {
    void onSuccess();

    void onFailed(int errorCode);
}
