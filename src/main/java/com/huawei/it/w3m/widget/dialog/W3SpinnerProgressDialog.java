package com.huawei.it.w3m.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app's waiting dialog: a spinner with an optional message.
 */
public class W3SpinnerProgressDialog extends ProgressDialog {
    public W3SpinnerProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_SPINNER);
    }
}
