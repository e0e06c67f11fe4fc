package com.huawei.works.videolive.common.entity;

/**
 * A message of a live room's comments: type 1 carries a red packet, the others are text.
 */
public class MessageBean {
    private String id;
    private int type;
    private String sender;
    private String content;
    private String showContent;
    private RedPacketBean redPacket;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public RedPacketBean getRedPacket() {
        return redPacket;
    }
}
