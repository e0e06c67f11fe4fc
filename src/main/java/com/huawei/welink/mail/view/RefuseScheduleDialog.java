package com.huawei.welink.mail.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * 拒绝会议邀请：可填写拒绝的理由
 */
public class RefuseScheduleDialog extends AlertDialog {
    /**
     * 确认拒绝，带理由
     */
    public interface OnRefuseReasonListener {
        void onClick(DialogInterface dialog, String reason);
    }

    private final EditText reasonEdit;

    public RefuseScheduleDialog(Context context) {
        super(context);
        reasonEdit = new EditText(context);
        setView(reasonEdit);
    }

    public void setDialogTitle(CharSequence title) {
        setTitle(title);
    }

    public RefuseScheduleDialog setPositiveButton(CharSequence text, OnRefuseReasonListener listener) {
        setButton(BUTTON_POSITIVE, text, (dialog, which) -> listener.onClick(dialog, reasonEdit.getText().toString()));
        return this;
    }

    public RefuseScheduleDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
        return this;
    }
}
