package com.huawei.hwmcommonui.ui.drawable;

public class CircleHeaderDefaultDrawable {
}
