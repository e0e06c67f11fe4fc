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
    public String msgSender;
    public String msgReceiver;
    /** Name of a State.SendState while the user's own message is on its way. */
    public String msgSendState;
    public String contentType;
    public String msgDocId;
    public String wecodeId;
    /** "0" marks the account's welcome message. */
    public String isWelcomeMsg;
    public int imageWidth;
    public int imageHeight;
    /** 1 for a message written on this device and not yet on the server. */
    public int isLocalMsg;
    /** 1 once the user deleted the message here. */
    public Integer softDelete;
    public com.huawei.works.publicaccount.observe.MsgObservable.HandlerMsgType handlerMsgType;
}
