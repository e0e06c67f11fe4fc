package com.huawei.conference.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The conference module's events (a share started or stopped, a co-host named), posted on the app's event bus.
 */
public final class ConfEventBus {
    private ConfEventBus() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
