package com.huawei.works.publicaccount.observe;

import com.huawei.works.publicaccount.entity.MsgEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the open chat what happened to a message (new, updated, deleted: its handlerMsgType), on the event bus.
 */
public class MsgEventDispatcher {
    private static final MsgEventDispatcher INSTANCE = new MsgEventDispatcher();

    public static MsgEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(MsgEntity msg) {
        EventBus.getDefault().post(msg);
    }
}
