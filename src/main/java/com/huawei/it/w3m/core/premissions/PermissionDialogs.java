package com.huawei.it.w3m.core.premissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.huawei.it.w3m.widget.dialog.W3Dialog;

/**
 * The dialog that sends the user to the app's settings for a permission refused for good.
 */
public final class PermissionDialogs {
    private PermissionDialogs() {
    }

    public static W3Dialog showPermissionDialog(Activity activity, String content, String title, String cancelText,
            DialogInterface.OnClickListener cancelListener, String settingText, int requestCode) {
        W3Dialog dialog = new W3Dialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setNegativeButton(cancelText, cancelListener);
        dialog.setPositiveButton(settingText, (d, which) -> {
            d.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, requestCode);
        });
        dialog.show();
        return dialog;
    }
}
