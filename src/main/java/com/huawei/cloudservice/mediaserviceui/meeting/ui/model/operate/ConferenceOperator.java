package com.huawei.cloudservice.mediaserviceui.meeting.ui.model.operate;

/**
 * What the meeting's video area lets the controller do: pick whose video is shown large.
 */
public interface ConferenceOperator {
    void selectSpeaker(String combinedId);
}
