package com.huawei.hwmconf.presentation.eventbus;

/**
 * Asks the meeting screen to close.
 */
public class InMeetingFinishEvent {
    /**
     * Whether the screen closes because another page is being opened in its place.
     */
    public boolean finishAndRouterOther;
}
