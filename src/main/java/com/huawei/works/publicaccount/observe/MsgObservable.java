package com.huawei.works.publicaccount.observe;

/**
 * What happened to a message that the open chat is told about.
 */
public class MsgObservable {
    public enum HandlerMsgType {
        NEW_MSG, SEND_MSG, UPDATE_MSG, DELETE_MSG
    }
}
