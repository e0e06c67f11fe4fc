package com.huawei.it.w3m.widget.dialog;

import android.content.Context;

/**
 * The waiting dialog shown while a request runs.
 */
public class LoadingDialog extends W3SpinnerProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
