package com.huawei.hwmconf.presentation.listener;

/**
 * The buttons of a confirm dialog.
 */
public interface OnDialogBtnClickListener {
    void onConfirm();

    void onCancel();
}
