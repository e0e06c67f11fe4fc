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

    private final java.util.Map<MsgObserver, String> observers = new java.util.concurrent.ConcurrentHashMap<>();

    public void dispatch(MsgEntity msg) {
        EventBus.getDefault().post(msg);
        notifyObservers(msg);
    }

    /** The observer hears the events of the account's messages until it is unregistered. */
    public void register(String pubsubId, MsgObserver observer) {
        observers.put(observer, pubsubId);
    }

    public void unregister(MsgObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    /** Tells the observers of the message's account what happened to it (its handlerMsgType). */
    public void notifyObservers(MsgEntity msg) {
        for (java.util.Map.Entry<MsgObserver, String> entry : observers.entrySet()) {
            if (!entry.getValue().equals(msg.conversationId)) {
                continue;
            }
            MsgObserver observer = entry.getKey();
            MsgObservable.HandlerMsgType type = msg.handlerMsgType == null ? MsgObservable.HandlerMsgType.NEW_MSG
                    : msg.handlerMsgType;
            switch (type) {
                case SEND_MSG:
                    observer.onSendMsg(msg);
                    break;
                case UPDATE_MSG:
                    observer.onUpdateMsg(msg);
                    break;
                case DELETE_MSG:
                    observer.onDeletMsg(msg);
                    break;
                default:
                    observer.onReceiveMsg(msg);
                    break;
            }
        }
    }
}
