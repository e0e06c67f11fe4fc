package com.huawei.works.publicaccount.ui.widget.toast;

import android.widget.Toast;

import com.huawei.works.publicaccount.PublicAccountModule;

/**
 * Short notices of the module.
 */
public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(PublicAccountModule.appContext(), text, Toast.LENGTH_SHORT).show();
    }
}
