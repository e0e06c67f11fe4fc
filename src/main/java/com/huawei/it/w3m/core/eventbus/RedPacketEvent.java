package com.huawei.it.w3m.core.eventbus;

/**
 * A red packet event of the red-packet module, posted on the app's EventBus; content is its JSON.
 */
public class RedPacketEvent {
    public String content;

    public RedPacketEvent(String content) {
        this.content = content;
    }
}
