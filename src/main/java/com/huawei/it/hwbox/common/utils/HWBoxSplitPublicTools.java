package com.huawei.it.hwbox.common.utils;

import android.widget.Toast;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * Helpers of the cloud drive's screens: messages to the user.
 */
public class HWBoxSplitPublicTools {
    public static void setToast(int resId) {
        Toast.makeText(WelinkCoreApi.getInstance().getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
