package com.huawei.cloudservice.mediasdk.service;

import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.OngoingConfInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.global.QueryUserInfoRequest;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConfProfileInfo;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.ConfQueryCallback;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.ConfUpdateCallback;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.IConferenceCallback;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.QueryLocalUserInfoCallback;

/**
 * A conference service of the media cloud (one per app id): meetings and their users.
 */
public interface ConferenceService {
    /**
     * Loads the meeting whose access code is code (confCode: the code's password or type, as the server gave it).
     */
    void newConferenceInstance(String code, String confCode, IConferenceCallback callback);

    /**
     * Loads the meeting the app's server already described (appId: the service the meeting belongs to).
     */
    void newConferenceInstance(String appId, ConferenceInfo conferenceInfo, IConferenceCallback callback);

    void queryConferenceById(String conferenceId, ConfQueryCallback callback);

    void updateOngoingConference(String conferenceId, OngoingConfInfo info, ConfUpdateCallback callback);

    ConfProfileInfo getProfile();

    void updateServiceId(String serviceId);

    /**
     * Asks the conference server of site siteId for the users the request names in meeting conferenceId.
     */
    void queryUserInfo(String conferenceId, String siteId, QueryUserInfoRequest request,
        QueryLocalUserInfoCallback callback);
}
