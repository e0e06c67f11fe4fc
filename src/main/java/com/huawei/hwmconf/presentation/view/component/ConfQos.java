package com.huawei.hwmconf.presentation.view.component;

public class ConfQos {
}
