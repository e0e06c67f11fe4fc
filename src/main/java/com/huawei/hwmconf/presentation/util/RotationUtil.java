package com.huawei.hwmconf.presentation.util;

public class RotationUtil {
}
