package com.huawei.works.videolive.common.entity;

import java.io.Serializable;

/**
 * A red packet sent into a live room.
 */
public class RedPacketBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String packetId;
    private String sender;

    public String getPacketId() {
        return packetId;
    }

    public String getSender() {
        return sender;
    }
}
