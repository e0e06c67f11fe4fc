package com.huawei.hwmconf.presentation.adapter;

public class TimeZoneAdapter {
}
