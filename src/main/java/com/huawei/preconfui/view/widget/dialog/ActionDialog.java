package com.huawei.preconfui.view.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.huawei.preconfui.R;

/**
 * A choice of two actions: confirm (positive button) or cancel (negative button).
 */
public class ActionDialog {
    private final AlertDialog.Builder builder;

    private AlertDialog dialog;

    private View.OnClickListener onConfirm;

    private View.OnClickListener onCancel;

    public ActionDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity).setMessage(R.string.preconfui_conf_edit_topic_zhengji);
    }

    public ActionDialog setOnConfirm(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public ActionDialog setOnCancel(View.OnClickListener onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    public void show() {
        builder.setPositiveButton(R.string.preconfui_topic_new_group, (d, w) -> onConfirm.onClick(null))
                .setNegativeButton(R.string.preconfui_topic_old_group, (d, w) -> onCancel.onClick(null));
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
