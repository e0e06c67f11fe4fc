package com.huawei.cloudservice.mediaserviceui.meeting.ui.model.operate;

/**
 * What the meeting's video area lets the controller do: pick whose video is shown large, or let go of the one picked.
 */
public interface ConferenceOperator {
    void selectSpeaker(String combinedId);

    /**
     * The user let go of the attendee he had picked to see large (the meeting's host code is cleared).
     */
    void onHostDeselected();
}
