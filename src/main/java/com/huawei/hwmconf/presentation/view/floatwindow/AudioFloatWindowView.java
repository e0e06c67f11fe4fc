package com.huawei.hwmconf.presentation.view.floatwindow;

public class AudioFloatWindowView {
}
