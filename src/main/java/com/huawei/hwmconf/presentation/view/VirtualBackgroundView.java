package com.huawei.hwmconf.presentation.view;

public class VirtualBackgroundView {
}
