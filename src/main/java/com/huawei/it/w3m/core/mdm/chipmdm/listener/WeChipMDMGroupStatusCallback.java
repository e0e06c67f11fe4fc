package com.huawei.it.w3m.core.mdm.chipmdm.listener;

/**
 * Whether a group operation of the secure chip succeeded.
 */
public interface WeChipMDMGroupStatusCallback {
    void onSuccess();

    void onFailed(int errorCode);
}
