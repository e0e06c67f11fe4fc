package com.huawei.preconfui;

import com.huawei.welink.core.api.PrivilegeStrings;

/**
 * The meeting rights of the signed-in user that other parts ask the module for.
 */
final class MeetingHelper {
    private MeetingHelper() {
    }

    /**
     * Reads the tenant's meeting settings again.
     */
    static void getMeetingConfig() {
        ConfManager manager = ConfManager.getInstance();
        manager.queryVideoConfState();
        manager.queryScreenShareSwitch();
        manager.queryQuickCallSwitch();
    }

    /**
     * Looks the meeting's room up before joining it; the join page does that itself.
     */
    static void queryRoomInfo(String confId) {
        LogUI.info("MeetingHelper", "queryRoomInfo " + confId);
    }

    /**
     * Creating meetings is allowed unless the tenant turned it off ("0").
     */
    static boolean getCreateMeetingPermission() {
        return !"0".equals(PrivilegeStrings.getInstance().getString("meeting_create"));
    }

    static boolean getShareScreenPermission() {
        return ConfManager.getInstance().getScreenshotPermission();
    }
}
