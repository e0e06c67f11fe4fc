package com.huawei.hwmconf.sdk.model.im.model;

import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.model.result.MessageOptions;

/**
 * A chat message as the meeting delivers it: server id and time, channel, sender and text.
 */
public class HWMChatMessageInfo {
    private long msgId;
    private long serverSendTime;
    private String channelId;
    private String content;
    private String senderName;
    private String senderUserUuid;
    private String senderUserAgent;
    private ClientDeviceType senderDeviceType = ClientDeviceType.CLIENT_DEVICE_UNKNOWN;
    private MessageOptions options = new MessageOptions();

    public long getMsgId() {
        return msgId;
    }

    public long getServerSendTime() {
        return serverSendTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderUserUuid() {
        return senderUserUuid;
    }

    public String getSenderUserAgent() {
        return senderUserAgent;
    }

    public ClientDeviceType getSenderDeviceType() {
        return senderDeviceType;
    }

    public MessageOptions getOptions() {
        return options;
    }
}
