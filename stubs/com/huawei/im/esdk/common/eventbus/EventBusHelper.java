// Stand-in for the IM SDK's event bus helper: posts on the app's EventBus.
package com.huawei.im.esdk.common.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
