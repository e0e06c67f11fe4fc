// Stand-in for the IM SDK's receiver of its local broadcasts (an action and its data).
package com.huawei.im.esdk.common;

public interface BaseReceiver {
    void onReceive(String action, BaseData data);
}
