package com.huawei.preconfui.eventbus;

/**
 * A meeting's topics changed.
 */
public class TopicStatusEvent {
}
