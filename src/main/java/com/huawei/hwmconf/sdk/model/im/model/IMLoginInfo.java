package com.huawei.hwmconf.sdk.model.im.model;

public class IMLoginInfo {
}
