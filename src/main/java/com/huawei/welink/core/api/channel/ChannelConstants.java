package com.huawei.welink.core.api.channel;

/**
 * Notification channels of the app.
 */
public class ChannelConstants {
    /**
     * Channel of notifications that fit no other channel.
     */
    public static String otherChannelId = "welink_other";
}
