package com.huawei.it.w3m.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The waiting dialog shown while a request runs.
 */
public class LoadingDialog extends W3SpinnerProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    /** Shows (View.VISIBLE) or hides (View.GONE) the message beside the spinner. */
    public void setMessageVisibility(int visibility) {
        if (visibility != android.view.View.VISIBLE) {
            setMessage(null);
        }
    }
}
