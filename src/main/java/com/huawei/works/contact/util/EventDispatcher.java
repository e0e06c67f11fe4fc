package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands the module's events to the screens that subscribe to them (EventBus).
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(EventEntity event) {
        EventBus.getDefault().post(event);
    }
}
