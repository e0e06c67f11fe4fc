package com.huawei.hwmconf.presentation.dependency;

/**
 * The host app's notification look.
 */
public interface INotificationStrategy {
    int resSmallIcon();
}
