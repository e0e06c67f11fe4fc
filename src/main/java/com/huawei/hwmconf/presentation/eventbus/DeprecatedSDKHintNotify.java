package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the server has told whether this SDK version is deprecated.
 */
public class DeprecatedSDKHintNotify {
}
