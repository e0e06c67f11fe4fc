package com.huawei.cloudservice.mediaserviceui.meetingcontrol;

/**
 * The webinar's audience view, which the host's changes refresh.
 */
public interface WebinarController {
    void setAudiencePaused(boolean paused);

    void refresh();
}
