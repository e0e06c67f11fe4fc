package com.huawei.hwmcommonui.ui.popup.popupwindows;

public class PopWindowItem {
}
