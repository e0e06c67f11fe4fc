package com.huawei.hwespace.function;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM messages' local state on the device: the send state of each message (e.g. -998, a receipt that could not
 * go out while offline), by message id.
 */
public class MessageFunctionHub {
    private static final MessageFunctionHub INSTANCE = new MessageFunctionHub();
    private final Map<String, Short> sendStates = new ConcurrentHashMap<>();

    public static MessageFunctionHub getInstance() {
        return INSTANCE;
    }

    /** type: which state of the message changes (1: its read receipt). */
    public void updateMsgSendState(String msgId, short state, int type) {
        sendStates.put(msgId + "/" + type, state);
    }

    /** null while the message has no such state. */
    public Short getMsgSendState(String msgId, int type) {
        return sendStates.get(msgId + "/" + type);
    }
}
