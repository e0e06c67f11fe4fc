package com.huawei.hwmconf.presentation.constant;

public class LanguageManager {
}
