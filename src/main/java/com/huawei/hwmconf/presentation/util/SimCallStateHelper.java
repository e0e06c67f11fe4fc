package com.huawei.hwmconf.presentation.util;

public interface SimCallStateHelper {
}
