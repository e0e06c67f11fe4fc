package com.huawei.cloudservice.mediaserviceui.conference.constant;

/**
 * Posted (EventBus) when the meeting's dialogs should close: OK after a change that took.
 */
public enum DismissDialogEvent {
    OK
}
