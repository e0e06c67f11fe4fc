package com.huawei.hwmconf.sdk.model.im.model;

import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;

/**
 * A chat message to send: the message, the receiver's device type for a private one, and when the
 * client sent it.
 */
public class HWMSendChatMsgInfo {
    private ConfMessageInfo msgInfo;
    private ClientDeviceType recipientDeviceType;
    private long clientSendTime = System.currentTimeMillis();

    public ConfMessageInfo getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(ConfMessageInfo msgInfo) {
        this.msgInfo = msgInfo;
    }

    public ClientDeviceType getRecipientDeviceType() {
        return recipientDeviceType;
    }

    public void setRecipientDeviceType(ClientDeviceType recipientDeviceType) {
        this.recipientDeviceType = recipientDeviceType;
    }

    public long getClientSendTime() {
        return clientSendTime;
    }

    public void setClientSendTime(long clientSendTime) {
        this.clientSendTime = clientSendTime;
    }
}
