package com.huawei.preconfui.helper;

import android.app.Activity;
import android.content.DialogInterface;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;

/**
 * Two-button dialogs of the module.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * A dialog with two choices, the left and the right text; the one pressed goes to onChoice,
     * closing the dialog otherwise goes to onClose.
     */
    public static void showChoiceDialog(String left, String message, String right, boolean cancelable,
            ChoiceListener onClose, ChoiceListener onChoice, Activity activity) {
        if (activity == null) {
            return;
        }
        W3Dialog dialog = new W3Dialog(activity);
        dialog.setMessage(message).setLeftButton(left, (d, which) -> onChoice.onChoice(dialog, false))
                .setRightButton(right, (d, which) -> onChoice.onChoice(dialog, true));
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(d -> onClose.onChoice(d, false));
        dialog.show();
    }

    /**
     * Which button of a choice dialog was pressed.
     */
    public interface ChoiceListener {
        void onChoice(DialogInterface dialog, boolean isOnRightButton);
    }

    public static void showConfirmDialog(String title, String message, String left, W3Dialog.LeftButtonColor leftColor,
            ActionCallback onLeft, String right, W3Dialog.RightButtonColor rightColor, ActionCallback onRight,
            Activity activity) {
        showDialog(title, message, left, leftColor, onLeft, right, rightColor, onRight, activity);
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
