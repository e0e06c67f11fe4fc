package com.huawei.cloudservice.mediaserviceui.conference.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.huawei.cloudservice.mediaserviceui.R;

/**
 * Tells the user that a refused permission must be granted in the system settings, and offers to go there.
 */
public class PermissionSettingDialog {
    private final Context context;

    private final String hint;

    private Callback callback;

    /**
     * Told whether the user cancelled or went to the settings.
     */
    public interface Callback {
        void onCancelClick();

        void onSettingClick();
    }

    public PermissionSettingDialog(Context context, String hint) {
        this.context = context;
        this.hint = hint;
    }

    public PermissionSettingDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage(hint)
            .setNegativeButton(R.string.media_common_dialog_cancel, (dialog, which) -> {
                if (callback != null) {
                    callback.onCancelClick();
                }
            })
            .setPositiveButton(R.string.media_common_dialog_ok, (dialog, which) -> {
                if (callback != null) {
                    callback.onSettingClick();
                }
            })
            .show();
    }
}
