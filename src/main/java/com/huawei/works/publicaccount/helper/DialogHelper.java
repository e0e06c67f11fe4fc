package com.huawei.works.publicaccount.helper;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirmation dialogs of the module.
 */
public class DialogHelper {
    public interface DialogClickListener {
        void clickOk();

        void clickCancel();
    }

    public static AlertDialog createAlertDialog(Context context, int gravity, int titleId, int okId, int cancelId,
            final DialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(titleId)
                .setPositiveButton(okId, (d, w) -> listener.clickOk())
                .setNegativeButton(cancelId, (d, w) -> listener.clickCancel())
                .create();
        dialog.show();
        return dialog;
    }
}
