package com.huawei.hwmconf.presentation.hms5gkit;

public class Hms5GKitUtil {
}
