// Stand-in for the IM bundle SDK's event of a discussion group upgraded to a group: the server's answer and the group.
package com.huawei.espacebundlesdk.eventbus;

import com.huawei.im.esdk.common.constant.ResponseCodeHandler;

public class UpgradeGroupEvent {
    private final ResponseCodeHandler.ResponseCode code;

    private final String groupId;

    public UpgradeGroupEvent(ResponseCodeHandler.ResponseCode code, String groupId) {
        this.code = code;
        this.groupId = groupId;
    }

    public ResponseCodeHandler.ResponseCode getCode() {
        return code;
    }

    public String getGroupId() {
        return groupId;
    }
}
