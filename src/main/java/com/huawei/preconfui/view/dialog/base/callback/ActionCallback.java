package com.huawei.preconfui.view.dialog.base.callback;

import android.app.Dialog;
import android.widget.Button;

/**
 * Click on a dialog's button; type is the button's position.
 */
public interface ActionCallback {
    void onClick(Dialog dialog, Button button, int type);
}
