package com.huawei.it.w3m.core.mdm.chipmdm.listener;

/**
 * Receives the secure chip SDK's log lines by level.
 */
public interface CallbackCache {
    void onLogV(String tag, String module, String msg);

    void onLogD(String tag, String module, String msg);

    void onLogI(String tag, String module, String msg);

    void onLogW(String tag, String module, String msg);

    void onLogE(String tag, String module, String msg);
}
