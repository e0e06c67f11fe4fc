package com.huawei.works.contact.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.works.contact.R;

import java.util.List;

/**
 * Asks for a permission with the reason the screen gives, and tells the user how to grant one that was refused
 * for good.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static void requestPermission(Activity activity, int requestCode, String permission, int rationaleRes) {
        PermissionManager.getInstance().requestPermissions(activity, activity.getString(rationaleRes), requestCode, permission);
    }

    /** Asked by a page: the answer comes back to the page. */
    public static void requestPermission(Fragment page, int requestCode, String permission, int rationaleRes) {
        page.requestPermissions(new String[] {permission}, requestCode);
    }

    /** Refused for good: the settings dialog (back through requestCode); refused once: nothing more. */
    public static void handlePermissionsDenied(Activity activity, List<String> perms, int requestCode) {
        if (PermissionManager.getInstance().somePermissionPermanentlyDenied(activity, perms)) {
            PermissionManager.getInstance().showSettingsDialog(activity, activity.getString(R.string.contacts_permission_go_settings),
                null, activity.getString(R.string.contacts_cancel), null, activity.getString(R.string.contacts_confirm), requestCode);
        }
    }
}
