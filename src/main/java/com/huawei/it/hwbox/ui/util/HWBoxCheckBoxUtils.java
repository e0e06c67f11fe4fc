package com.huawei.it.hwbox.ui.util;

import android.widget.CheckBox;

/**
 * The look of the drive's check boxes: a ticked box stands out from the rest.
 */
public class HWBoxCheckBoxUtils {
    public static void refreshCheckBox(CheckBox checkBox) {
        checkBox.setAlpha(checkBox.isChecked() ? 1f : 0.6f);
    }
}
