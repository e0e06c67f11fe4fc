package com.huawei.hwmcommonui.ui.popup.dialog.checkbox;

public class CheckBoxDialog {
}
