package com.huawei.cloudservice.mediaserviceui.conference.view.attendee.page;

/**
 * Told when a page's attendees are hidden.
 */
public interface ConfPageListener {
    void onAttendeeHidden();
}
