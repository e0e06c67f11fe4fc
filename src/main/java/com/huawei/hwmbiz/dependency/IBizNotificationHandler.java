package com.huawei.hwmbiz.dependency;

import com.huawei.hwmsdk.model.result.ShareVmrInfo;

/**
 * What the host app is told by the business SDK: the account's permissions and shared meeting rooms.
 */
public interface IBizNotificationHandler {
    void onRecordPermissionChanged(boolean hasPermission);

    void onBookConfSmsPermissionChanged(boolean isEnable);

    void onShareVmrInfoNotify(ShareVmrInfo info);
}
