package com.huawei.hwmconf.presentation.view.drawable;

public class RoundedBackgroundSpan {
}
