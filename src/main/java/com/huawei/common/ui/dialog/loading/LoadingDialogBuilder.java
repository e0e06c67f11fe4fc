package com.huawei.common.ui.dialog.loading;

import android.content.Context;

/**
 * Builds the common UI kit's waiting dialog.
 */
public class LoadingDialogBuilder {
    private final Context context;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    public LoadingDialog build() {
        return new LoadingDialog(context);
    }
}
