package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfIMType;

/**
 * The waiting room's changing chat group (where the hosts talk with those waiting): the IM it runs on and its
 * channel there (cimGroupId on the meeting's own IM); a blank id once the group ended.
 */
public class WaitingRoomDynamicInfo {
    private ConfIMType imType;
    private String cimGroupId = "";
    private String dynamicIMGroupId = "";

    public ConfIMType getImType() {
        return imType;
    }

    public String getCimGroupId() {
        return cimGroupId;
    }

    public String getDynamicIMGroupId() {
        return dynamicIMGroupId;
    }
}
