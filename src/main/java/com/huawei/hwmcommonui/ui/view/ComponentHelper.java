package com.huawei.hwmcommonui.ui.view;

public class ComponentHelper {
}
