package com.huawei.hwmconf.sdk;

public class ScreenShareManager {
}
