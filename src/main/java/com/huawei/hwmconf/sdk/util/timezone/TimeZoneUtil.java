package com.huawei.hwmconf.sdk.util.timezone;

public class TimeZoneUtil {
}
