package com.huawei.cloudservice.mediaserviceui.core.user;

import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;

/**
 * The user in the meeting he is in.
 */
public class UserSessionManager {
    private static final UserSessionManager INSTANCE = new UserSessionManager();

    public static UserSessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The user's combined id in the meeting.
     */
    public String getUserId() {
        return ConferenceDataManager.getInstance().getSelfId();
    }
}
