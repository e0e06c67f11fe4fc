package com.huawei.hwmconf.sdk.dependency;

public class ConfEndedReason {
}
