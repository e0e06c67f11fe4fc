package com.huawei.it.w3m.widget.dialog;

import android.content.Context;

/**
 * The app's plain dialog (title, message, buttons).
 */
public class CommonDialog extends W3Dialog {
    public CommonDialog(Context context) {
        super(context);
    }
}
