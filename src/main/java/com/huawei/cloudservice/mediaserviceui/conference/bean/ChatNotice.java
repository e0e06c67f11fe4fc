package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * The meeting chat's notice (the channel attribute "im_notice", JSON): its text.
 */
public class ChatNotice {
    private String content;

    public String getContent() {
        return content;
    }
}
