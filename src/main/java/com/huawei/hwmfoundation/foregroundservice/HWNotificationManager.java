package com.huawei.hwmfoundation.foregroundservice;

/**
 * The SDK's notification channels: the meeting's channel is the one HCNotificationMgr made at SDK
 * start (empty before).
 */
public class HWNotificationManager {
    public static String notificationChannelMeeting = "";
}
