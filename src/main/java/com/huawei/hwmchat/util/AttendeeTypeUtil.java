package com.huawei.hwmchat.util;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Tells the private-chat placeholders (PrivateChatTargetModel) from attendees by their user id.
 */
public final class AttendeeTypeUtil {
    public static final int USER_ID_NONE = -1;

    public static final int USER_ID_EVERYONE = -2;

    public static final int USER_ID_WAITING_ROOM_ALL = -3;

    private AttendeeTypeUtil() {
    }

    public static boolean isEveryone(AttendeeInfo attendee) {
        return attendee != null && attendee.getUserId() == USER_ID_EVERYONE;
    }

    public static boolean isNone(AttendeeInfo attendee) {
        return attendee != null && attendee.getUserId() == USER_ID_NONE;
    }

    public static boolean isWaitingRoomAll(AttendeeInfo attendee) {
        return attendee != null && attendee.getUserId() == USER_ID_WAITING_ROOM_ALL;
    }
}
