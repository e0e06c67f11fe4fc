package com.huawei.preconfui.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.huawei.preconfui.R;

import java.util.List;

/**
 * Tells the user that a refused permission has to be granted in the system settings.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static void showPermissionDialog(Activity activity, int requestCode, List<String> permissions) {
        new AlertDialog.Builder(activity).setMessage(R.string.preconfui_permission_denied)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
