package com.huawei.hwmconf.sdk.dependency;

public interface IScreenShareNotificationHandle {
}
