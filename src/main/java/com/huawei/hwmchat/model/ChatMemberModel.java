package com.huawei.hwmchat.model;

import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Whom a waiting-room member can chat with: the meeting's hosts and co-hosts who take waiting-room
 * chats.
 */
public class ChatMemberModel {
    public List<AttendeeInfo> getWaitingRoomChatTargets() {
        List<AttendeeInfo> targets = new ArrayList<>();
        for (AttendeeInfo attendee : NativeSDK.getConfStateApi().getAttendeeList()) {
            if (!attendee.getIsSelf() && ConfRoleUtil.isHostOrCoHost(attendee)
                    && attendee.getHasWaitingRoomChatCapability()) {
                targets.add(attendee);
            }
        }
        return targets;
    }
}
