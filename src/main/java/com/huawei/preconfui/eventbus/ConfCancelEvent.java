package com.huawei.preconfui.eventbus;

/**
 * A meeting was cancelled: lists refresh.
 */
public class ConfCancelEvent {
}
