package com.huawei.preconfui.helper;

import android.app.Activity;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;

/**
 * Two-button dialogs of the module.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void showDialog(String title, String message, String left, W3Dialog.LeftButtonColor leftColor,
            ActionCallback onLeft, String right, W3Dialog.RightButtonColor rightColor, ActionCallback onRight,
            Activity activity) {
        if (activity == null) {
            return;
        }
        W3Dialog dialog = new W3Dialog(activity);
        dialog.setTitleText(title).setMessage(message)
                .setLeftButton(left, (d, which) -> onLeft.onClick(dialog, null, which)).setLeftButtonColor(leftColor)
                .setRightButton(right, (d, which) -> onRight.onClick(dialog, null, which)).setRightButtonColor(rightColor);
        dialog.show();
    }
}
