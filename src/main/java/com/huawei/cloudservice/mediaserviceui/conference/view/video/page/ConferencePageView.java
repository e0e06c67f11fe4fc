package com.huawei.cloudservice.mediaserviceui.conference.view.video.page;

/**
 * A page of the meeting's videos, as its large video asks it to go back.
 */
public interface ConferencePageView {
    void onPageBack();
}
