package com.huawei.cloudservice.mediaserviceui.conference.view.video.page;

/**
 * Told when a page asks to go back.
 */
public interface ConferencePageCallback {
    void onRequestBack();
}
