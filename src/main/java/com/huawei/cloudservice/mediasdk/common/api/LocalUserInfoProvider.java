package com.huawei.cloudservice.mediasdk.common.api;

import java.util.List;
import java.util.Map;

/**
 * The app's account as the SDK sees it: who the user is, the token the media cloud accepts, and a directory lookup
 * for other users.
 */
public interface LocalUserInfoProvider {
    String getUserId();

    String getUserNickName();

    String getUserImage();

    String getUserCountryCode();

    String getUserAccessToken();

    int getAuthType();

    String getDeviceId();

    SiteId getSiteId();

    Map<String, String> getUserExtension();

    void handleTokenUpdate();

    void queryAccessedUserInfo(List<String> userIds, QueryAccessedUserInfoCallBack callBack);

    /**
     * Invites the meeting's attendees (info's attendee map) to the meeting.
     */
    void inviteUsers(com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo info, android.content.Context context);

    /**
     * The media cloud site the user's account lives on.
     */
    final class SiteId {
        private final String value;

        public SiteId(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
