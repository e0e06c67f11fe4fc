package com.huawei.preconfui.eventbus;

/**
 * A meeting's topic list changed (status 0: a topic was deleted); subscribers of TopicStatusEvent get it too.
 */
public class TopicEventMessage extends TopicStatusEvent {
    private final int status;

    public TopicEventMessage(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
