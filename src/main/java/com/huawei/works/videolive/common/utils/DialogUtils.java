package com.huawei.works.videolive.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The live pages' dialogs: a tip with one button and a question with two.
 */
public class DialogUtils {
    /** What the buttons do; confirm and cancel close the dialog. */
    public static class DialogCallback {
        public void onConfirm(DialogInterface dialog) {
            dialog.dismiss();
        }

        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    public static Dialog showTipDialog(Activity activity, String tips, DialogCallback listener) {
        return new AlertDialog.Builder(activity).setMessage(tips).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm(dialog)).show();
    }

    public static Dialog showConfirmDialog(Activity activity, String message, DialogCallback listener) {
        return new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm(dialog))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel(dialog)).show();
    }
}
