package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the meeting screen has started.
 */
public class InMeetingStartEvent {
}
