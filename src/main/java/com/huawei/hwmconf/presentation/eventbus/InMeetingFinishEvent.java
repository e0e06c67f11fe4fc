package com.huawei.hwmconf.presentation.eventbus;

/**
 * Asks the meeting screen to close.
 */
public class InMeetingFinishEvent {
}
