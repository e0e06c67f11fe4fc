package com.huawei.common.ui.dialog.loading;

import android.content.Context;

/**
 * The common UI kit's waiting dialog: the app's spinner dialog.
 */
public class LoadingDialog extends com.huawei.it.w3m.widget.dialog.LoadingDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
