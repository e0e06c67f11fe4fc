package com.huawei.works.videolive.common.entity;

/**
 * The live server's answer to a meeting chat sign-in: the token, the user id and the chat channel.
 */
public class RtmToken {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String rtmToken;
        private String uid;
        private String channelId;

        public String getRtmToken() {
            return rtmToken;
        }

        public String getUid() {
            return uid;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
