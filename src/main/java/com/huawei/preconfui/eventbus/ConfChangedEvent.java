package com.huawei.preconfui.eventbus;

/**
 * A booked meeting was changed: lists and detail pages refresh.
 */
public class ConfChangedEvent {
}
