package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * The meeting chat's sign-in as the gateway hands it out: a code (0 given), the user's chat id, the meeting's
 * channel and the token.
 */
public class RtmToken {
    public int code;

    public String uid;

    public String channelId;

    public String rtmToken;
}
