package com.huawei.cloudservice.mediasdk.jni;

// Stand-in for the native media engine of the media SDK (libmediasdk with libFrameWorkSDK and libspark_rtc_sdk):
// keeps the meetings and their users from the calls it gets and answers the SDK's Java layer from them.
import com.huawei.cloudservice.mediasdk.conference.bean.global.LocalUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaSdkEngine {
    private static final MediaSdkEngine INSTANCE = new MediaSdkEngine();

    /** Meetings by id: their access code and their users by id. */
    private final Map<String, Meeting> meetings = new HashMap<>();

    private MediaSdkEngine() {
    }

    public static MediaSdkEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Users of meeting conferenceId among userIds, when code is one of its access codes; null for an unknown meeting
     * or a wrong code.
     */
    public synchronized List<LocalUserInfo> queryUsers(String conferenceId, String code, List<String> userIds) {
        Meeting meeting = meetings.get(conferenceId);
        if (meeting == null || !meeting.code.equals(code)) {
            return null;
        }
        List<LocalUserInfo> result = new ArrayList<>();
        for (String userId : userIds) {
            LocalUserInfo user = meeting.users.get(userId);
            if (user != null) {
                result.add(user);
            }
        }
        return result;
    }

    private static final class Meeting {
        private final String code;

        private final Map<String, LocalUserInfo> users = new LinkedHashMap<>();

        private Meeting(String code) {
            this.code = code;
        }
    }
}
