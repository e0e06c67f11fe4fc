package com.huawei.cloudservice.mediasdk.service;

import com.huawei.cloudservice.mediasdk.conference.bean.global.QueryUserInfoRequest;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.QueryLocalUserInfoCallback;

/**
 * A conference service of the media cloud (one per app id): meetings and their users.
 */
public interface ConferenceService {
    /**
     * Asks the conference server of site siteId for the users the request names in meeting conferenceId.
     */
    void queryUserInfo(String conferenceId, String siteId, QueryUserInfoRequest request,
        QueryLocalUserInfoCallback callback);
}
