package com.huawei.works.contact.util;

import android.app.AlertDialog;
import android.content.Context;

import com.huawei.works.contact.R;

/**
 * The module's confirmation dialogs: a message with cancel and OK; OK hands on to the callback.
 */
public final class ConfirmDialogUtil {
    public interface ConfirmCallback {
        void onClick();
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

    /** The message with an OK button only. */
    public static AlertDialog showConfirmDialog(Context context, CharSequence message) {
        return new AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.contacts_confirm, null)
            .show();
    }
}
