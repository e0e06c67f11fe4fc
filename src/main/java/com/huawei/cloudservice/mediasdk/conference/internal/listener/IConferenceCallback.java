package com.huawei.cloudservice.mediasdk.conference.internal.listener;

import com.huawei.cloudservice.mediasdk.conference.api.Conference;

/**
 * Answer of ConferenceService.newConferenceInstance: the meeting, ready to join, or why there is none.
 */
public interface IConferenceCallback {
    void onConferenceLoad(Conference conference);

    void onFailed(int errorCode, String failedMsg);
}
