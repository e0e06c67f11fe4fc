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

    /**
     * One person (not a placeholder) as a private chat target.
     */
    public static boolean isPrivateChatTarget(AttendeeInfo attendee) {
        return attendee != null && !isEveryone(attendee) && !isNone(attendee) && !isWaitingRoomAll(attendee);
    }

    /**
     * No target chosen, or a person who cannot take private messages.
     */
    public static boolean isUnavailableForPrivateChat(AttendeeInfo attendee) {
        return attendee == null || isNone(attendee)
                || isPrivateChatTarget(attendee) && !attendee.getHasPrivateChatCapability();
    }

    public static boolean isWaitingRoomAll(AttendeeInfo attendee) {
        return attendee != null && attendee.getUserId() == USER_ID_WAITING_ROOM_ALL;
    }
}
