package com.huawei.hwmconf.presentation.dependency;

/**
 * Name and id of the notification channel the meeting uses.
 */
public interface INotificationChanelStrategy {
    String buildChannelName();

    String buildChannelId();
}
