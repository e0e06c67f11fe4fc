package com.huawei.it.w3m.core.h5.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.huawei.works.h5.R;

/**
 * Permission answers of web pages.
 */
public final class H5PermissionHelper {
    private H5PermissionHelper() {
    }

    /**
     * A storage permission was refused with "don't ask again".
     */
    public static boolean isStoragePermPermanentlyDenied(Activity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text asking the user to allow the permission in the settings.
     */
    public static String getSettingPermissionPromptContent(Activity activity, String permission) {
        return activity.getString(R.string.welink_h5_permissions_prompt, permission.substring(permission.lastIndexOf('.') + 1));
    }
}
