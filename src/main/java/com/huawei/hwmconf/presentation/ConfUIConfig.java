package com.huawei.hwmconf.presentation;

public class ConfUIConfig {
}
