package com.huawei.hwmchat.model;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Looks attendees up in the SDK's meeting and waiting-room lists by user id.
 */
public class AttendeeInfoRepository {
    public AttendeeInfo findAttendee(AttendeeInfo attendee) {
        return attendee == null ? null : find(attendee.getUserId());
    }

    public AttendeeBaseInfo findAttendeeBaseInfo(int userId) {
        AttendeeInfo info = find(userId);
        return info == null ? null : new AttendeeBaseInfo().setUserUuid(info.getUserUuid()).setName(info.getName())
                .setRole(info.getRole());
    }

    private AttendeeInfo find(int userId) {
        AttendeeInfo info = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        if (info != null) {
            return info;
        }
        for (AttendeeInfo waiting : NativeSDK.getConfStateApi().getWaitingList()) {
            if (waiting.getUserId() == userId) {
                return waiting;
            }
        }
        return null;
    }
}
