package com.huawei.hwmcommonui.ui.popup.dialog.base;

public interface PrivilegeStrings {
}
