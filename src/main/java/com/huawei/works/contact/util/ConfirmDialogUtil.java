package com.huawei.works.contact.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.huawei.it.w3m.widget.dialog.W3Dialog;

import com.huawei.works.contact.R;

/**
 * The module's confirmation dialogs: a message with cancel and OK; OK hands on to the callback.
 */
public final class ConfirmDialogUtil {
    public interface ConfirmCallback {
        void onClick();
    }

    /** The text entered in an input dialog, on OK. */
    public interface InputCallback {
        void onCreatedForResult(String text);
    }

    private ConfirmDialogUtil() {
    }

    public static AlertDialog showConfirmDialog(Context context, CharSequence message, ConfirmCallback callback) {
        return new AlertDialog.Builder(context)
            .setMessage(message)
            .setNegativeButton(R.string.contacts_cancel, null)
            .setPositiveButton(R.string.contacts_confirm, (dialog, which) -> callback.onClick())
            .show();
    }

    /** The message with cancel and OK; OK hands on to the listener. */
    public static W3Dialog showConfirmDialog(Context context, CharSequence message, View.OnClickListener listener) {
        return showConfirmDialog(context, message, context.getString(R.string.contacts_cancel),
            context.getString(R.string.contacts_confirm), W3Dialog.RightButtonColor.BULE, listener);
    }

    /** The message with the two buttons named; the right one, in its colour, hands on to the listener. */
    public static W3Dialog showConfirmDialog(Context context, CharSequence message, CharSequence left, CharSequence right,
            W3Dialog.RightButtonColor rightColor, View.OnClickListener listener) {
        W3Dialog dialog = new W3Dialog(context);
        dialog.setMessage(message);
        dialog.setLeftButton(left, null);
        dialog.setRightButton(right, (d, which) -> listener.onClick(null));
        dialog.setRightButtonColor(rightColor);
        dialog.show();
        return dialog;
    }

    /** The message with an OK button only. */
    public static AlertDialog showConfirmDialog(Context context, CharSequence message) {
        return new AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.contacts_confirm, null)
            .show();
    }

    /** The message with an OK button only. */
    public static AlertDialog showMessageDialog(Context context, CharSequence message) {
        return showConfirmDialog(context, message);
    }

    /** Asks for a new group's name. */
    public static AlertDialog showInputDialog(Context context, InputCallback callback) {
        return showCreateGroupDialog(context, callback);
    }

    /** Asks for a new group's name. */
    public static AlertDialog showCreateGroupDialog(Context context, InputCallback callback) {
        return showNameDialog(context, R.string.contacts_commonly_grouping_creating_group_title, "", callback);
    }

    /** Asks for a group's new name, its present name filled in. */
    public static AlertDialog showModifyGroupNameDialog(Context context, InputCallback callback, String name) {
        return showNameDialog(context, R.string.contacts_commonly_grouping_menu_modifying_title, name, callback);
    }

    private static AlertDialog showNameDialog(Context context, int title, String text, InputCallback callback) {
        EditText input = new EditText(context);
        input.setSingleLine();
        input.setText(text);
        input.setSelection(input.getText().length());
        return new AlertDialog.Builder(context)
            .setTitle(title)
            .setView(input)
            .setNegativeButton(R.string.contacts_cancel, null)
            .setPositiveButton(R.string.contacts_confirm, (dialog, which) -> callback.onCreatedForResult(input.getText().toString()))
            .show();
    }

    /** A tip with an OK button over the screen. */
    public static AlertDialog showTip(CharSequence message, android.app.Activity activity) {
        return showConfirmDialog(activity, message);
    }

    public static AlertDialog showMessage(CharSequence message, android.app.Activity activity) {
        return showConfirmDialog(activity, message);
    }
}
