package com.huawei.it.w3m.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The waiting dialog shown while a request runs.
 */
public class LoadingDialog extends W3SpinnerProgressDialog {
    private int type;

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

    /**
     * The kind of loading view a caller asks for; every kind shows as the spinner here.
     */
    public void setType(int type) {
        this.type = type;
    }
}
