package com.huawei.preconfui.statevent;

/**
 * The usage events the module reports.
 */
public enum StatEvent {
    MEETING_DELETE_TASK
}
