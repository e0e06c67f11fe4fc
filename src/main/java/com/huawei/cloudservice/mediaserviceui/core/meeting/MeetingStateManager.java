package com.huawei.cloudservice.mediaserviceui.core.meeting;

/**
 * The meeting screen's state keeper.
 */
public class MeetingStateManager {
}
