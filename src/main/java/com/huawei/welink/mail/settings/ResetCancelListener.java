/*
 * Cancel button of the hold-to-reset dialog built by ResetDataTask: it only dismisses the dialog
 * it was given, and leaves the mail data and the task alone.
 */
package com.huawei.welink.mail.settings;

import android.content.DialogInterface;

import com.huawei.it.w3m.widget.dialog.W3Dialog;

public class ResetCancelListener implements DialogInterface.OnClickListener {
    final W3Dialog dialog;
    final ResetDataTask task;

    ResetCancelListener(ResetDataTask task, W3Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        dialog.dismiss();
    }
}
