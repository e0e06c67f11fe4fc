package com.huawei.preconfui.eventbus;

/**
 * A meeting was booked: meeting lists refresh.
 */
public class RefreshConfListEvent {
}
