package com.huawei.hwmconf.sdk;

public class ConfConfig {
}
