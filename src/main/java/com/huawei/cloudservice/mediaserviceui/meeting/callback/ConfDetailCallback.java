package com.huawei.cloudservice.mediaserviceui.meeting.callback;

import com.huawei.cloudservice.mediaserviceui.conference.bean.ConfDetailResponse;

/**
 * Gets a meeting's data once it is known.
 */
public interface ConfDetailCallback {
    void onConferenceData(ConfDetailResponse.ConferenceData data);
}
