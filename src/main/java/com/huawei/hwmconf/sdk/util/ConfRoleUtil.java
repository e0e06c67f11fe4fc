package com.huawei.hwmconf.sdk.util;

public class ConfRoleUtil {
}
