package com.huawei.works.publicaccount.ui.widget.toast;

import com.huawei.works.publicaccount.PublicAccountModule;

/**
 * Short notices of the module, by string resource.
 */
public class ToastHelper {
    public static void show(int resId) {
        ToastUtils.show(PublicAccountModule.appContext().getString(resId));
    }
}
