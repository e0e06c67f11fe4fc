package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

public class PopupDialogItemCallBack {
}
