package com.huawei.hwmfoundation.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Whether the app may listen to the phone's call state: an app targeting Android 12 or later, on such a
 * device, needs READ_PHONE_STATE granted for it; before, listening needs no runtime grant.
 */
public class ReadPhoneStatePermissionUtils {
    public static boolean canListenPhoneState(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
}
