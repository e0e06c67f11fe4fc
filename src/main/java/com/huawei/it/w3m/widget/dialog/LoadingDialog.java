package com.huawei.it.w3m.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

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
        TextView message = findViewById(android.R.id.message);
        if (message != null) {
            message.setVisibility(visibility);
        }
    }

    /** The message's text size, in sp. */
    public void setMessageSize(int size) {
        TextView message = findViewById(android.R.id.message);
        if (message != null) {
            message.setTextSize(size);
        }
    }

    public void setMessageColor(int color) {
        TextView message = findViewById(android.R.id.message);
        if (message != null) {
            message.setTextColor(color);
        }
    }

    /**
     * The kind of loading view a caller asks for; every kind shows as the spinner here.
     */
    public void setType(int type) {
        this.type = type;
    }
}
