package com.huawei.hwmconf.sdk.util;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Role questions about oneself or another attendee of the current meeting.
 */
public class ConfRoleUtil {
    private ConfRoleUtil() {
    }

    private static ConfRole selfRole() {
        return NativeSDK.getConfStateApi().getSelfRole();
    }

    public static boolean isHostSelf() {
        return selfRole() == ConfRole.ROLE_HOST;
    }

    public static boolean isHostOrCoHostSelf() {
        ConfRole role = selfRole();
        return role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST;
    }

    public static boolean isAudienceSelf() {
        return selfRole() == ConfRole.ROLE_AUDIENCE;
    }

    /**
     * A guest of a webinar: an attendee who is neither host, co-host nor audience.
     */
    public static boolean isGuestSelf() {
        return selfRole() == ConfRole.ROLE_ATTENDEE;
    }

    public static boolean isWaitingRoleSelf() {
        return selfRole() == ConfRole.ROLE_WAITING;
    }

    public static boolean isHostOrCoHost(AttendeeInfo attendeeInfo) {
        return attendeeInfo != null
            && (attendeeInfo.getRole() == ConfRole.ROLE_HOST || attendeeInfo.getRole() == ConfRole.ROLE_COHOST);
    }

    public static boolean isAudience(AttendeeInfo attendeeInfo) {
        return attendeeInfo != null && attendeeInfo.getRole() == ConfRole.ROLE_AUDIENCE;
    }

    public static boolean isWaitingRole(AttendeeInfo attendeeInfo) {
        return attendeeInfo != null && attendeeInfo.getRole() == ConfRole.ROLE_WAITING;
    }

    public static boolean isTargetOrSelfInWaitingRoom(AttendeeInfo target) {
        return isWaitingRoleSelf() || isWaitingRole(target);
    }
}
