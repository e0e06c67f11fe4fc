package com.huawei.hwmchat.util;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * What a chat target stands for: everyone, everyone in the waiting room, or one person (a private
 * chat).
 */
public final class ChatTargetUtil {
    private ChatTargetUtil() {
    }

    public static boolean isEveryone(AttendeeInfo target) {
        return AttendeeTypeUtil.isEveryone(target);
    }

    public static boolean isWaitingRoomAllStaff(AttendeeInfo target) {
        return AttendeeTypeUtil.isWaitingRoomAll(target);
    }

    public static boolean isPrivateChat(AttendeeInfo target) {
        return target != null && !AttendeeTypeUtil.isEveryone(target) && !AttendeeTypeUtil.isNone(target)
                && !AttendeeTypeUtil.isWaitingRoomAll(target);
    }
}
