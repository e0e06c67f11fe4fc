package com.huawei.works.videolive.entity;

/**
 * A message flying over the video (barrage): who sent it, what they wrote and the text shown.
 */
public class BarrageMessage {
    private final String sender;
    private final String content;
    private final String showContent;

    public BarrageMessage(String sender, String content, String showContent) {
        this.sender = sender;
        this.content = content;
        this.showContent = showContent;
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
}
