package com.huawei.works.publicaccount.entity;

/**
 * A public-account message as it is kept on the device.
 */
public class MsgEntity {
    public String msgId;
    public String packetId;
    public String conversationId;
    public String conversationType;
    public String msgType;
    public String msgContent;
    public String msgSendTime;
    public String msgReadState;
    public String messageStatusCode;
    public String imGroupId;
    public com.huawei.works.publicaccount.observe.MsgObservable.HandlerMsgType handlerMsgType;
}
