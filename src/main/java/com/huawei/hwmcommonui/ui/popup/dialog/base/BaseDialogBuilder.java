package com.huawei.hwmcommonui.ui.popup.dialog.base;

public interface BaseDialogBuilder {
}
