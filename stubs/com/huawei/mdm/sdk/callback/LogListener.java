// Stand-in for the secure chip SDK's log listener.
package com.huawei.mdm.sdk.callback;

public interface LogListener {
    void onLogV(String tag, String module, String msg);

    void onLogD(String tag, String module, String msg);

    void onLogI(String tag, String module, String msg);

    void onLogW(String tag, String module, String msg);

    void onLogE(String tag, String module, String msg);
}
