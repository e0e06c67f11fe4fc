package com.huawei.works.contact.entity;

/**
 * An event of the contacts module on EventBus. Types: 2 contact data changed, 7 group members
 * changed, 8 group list changed, 11 follow changed, 12 tab refresh, 14 outside contacts changed.
 */
public class EventEntity {
    public int type;
    public Object data;

    public EventEntity(int type) {
        this.type = type;
    }

    public EventEntity(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
