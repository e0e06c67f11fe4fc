package com.huawei.commonui.ui.widget.dialog.base;

/**
 * A dialog whose check box ("do not ask again") its buttons read.
 */
public interface CheckableDialog {
    boolean isChecked();
}
