package com.huawei.cloudservice.mediaserviceui.conference.view.attendee.page;

/**
 * A page of attendees' videos, as its pager tells it of the pages' changes.
 */
public interface AttendeeFragmentView {
    /**
     * The page's attendees are hidden: its listener is told.
     */
    void notifyListenerHidden();

    void onPageChanged(int position);
}
