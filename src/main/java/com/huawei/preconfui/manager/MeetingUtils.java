package com.huawei.preconfui.manager;

import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.service.ServiceRouter;

/**
 * Joining meetings through the meeting part (welink.cloudconference).
 */
public final class MeetingUtils {
    private MeetingUtils() {
    }

    public static boolean isInMeeting() {
        return ServiceRouter.isCallOrConfExist(ConfManager.getInstance().context);
    }

    /**
     * A meeting id is 9 to 11 digits.
     */
    public static boolean isValidConfId(String confId) {
        return confId != null && confId.matches("\\d{9,11}");
    }

    /**
     * Starts the meeting just made in the local (room) mode, joining it by its ID.
     */
    public static void startConf(String confId, String subject) {
        joinConf(confId, "", true, true, false, subject, null, null);
    }

    /**
     * Joins the meeting, its password given in the links' encoding (EncodeUtils); the link's own parameters are
     * passed on after the standard ones.
     */
    public static void joinConf(String confId, String confPwd, boolean isVideo, boolean isMicOn, boolean isCameraOn,
            String nickName, String confUrl, String urlParams) {
        StringBuilder uri = new StringBuilder("ui://welink.cloudconference/startIdJoinConf?itEventType=11")
                .append("&confId=").append(confId)
                .append("&confPwd=").append(confPwd)
                .append("&isVideo=").append(isVideo)
                .append("&mic=").append(isMicOn)
                .append("&cam=").append(isCameraOn);
        if (urlParams != null && !urlParams.isEmpty()) {
            uri.append('&').append(urlParams);
        }
        ServiceRouter.openUri(ConfManager.getInstance().context, uri.toString());
    }
}
