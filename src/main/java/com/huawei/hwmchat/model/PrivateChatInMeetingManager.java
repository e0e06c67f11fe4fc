package com.huawei.hwmchat.model;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * Whom a waiting-room member may chat with in the meeting.
 */
public class PrivateChatInMeetingManager {
    public List<AttendeeInfo> getAttendees() {
        return new ChatMemberModel().getWaitingRoomChatTargets();
    }
}
