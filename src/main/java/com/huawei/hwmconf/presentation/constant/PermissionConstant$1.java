/*
 * Maps Android permission names to pairs of string resource IDs, with the dialog title at index 0
 * and the permission's own text at index 1. Camera and microphone share the system-permission
 * title; contacts, phone state, both storage permissions and Bluetooth share the
 * no-system-permission title. Read and write external storage also share one storage text. When
 * RedirectProxy reports isSupport, the constructor returns early and the map stays empty.
 */
package com.huawei.hwmconf.presentation.constant;

import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.HashMap;

public class PermissionConstant$1 extends HashMap<String, int[]> {
    PermissionConstant$1() {
        if (RedirectProxy.redirect("PermissionConstant$1()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_constant_PermissionConstant$1$PatchRedirect).isSupport) {
            return;
        }
        // Title ID for the two permissions grouped as system permissions, camera and microphone.
        int systemPermissionTitle = R.string.hwmconf_system_permission_dialog_title;
        put("android.permission.CAMERA", new int[]{systemPermissionTitle, R.string.hwmconf_permission_camera});
        put("android.permission.RECORD_AUDIO", new int[]{systemPermissionTitle, R.string.hwmconf_permission_audio});
        int noSystemPermissionTitle = R.string.hwmconf_no_system_permission_dialog_title;
        put("android.permission.READ_CONTACTS", new int[]{noSystemPermissionTitle, R.string.hwmconf_contacts});
        put("android.permission.READ_PHONE_STATE", new int[]{noSystemPermissionTitle, R.string.hwmconf_launcher_permission_phone});
        // One string serves both storage permissions, so read and write storage produce identical
        // pairs.
        int storagePermission = R.string.hwmconf_launcher_permission_storage;
        put("android.permission.READ_EXTERNAL_STORAGE", new int[]{noSystemPermissionTitle, storagePermission});
        put("android.permission.WRITE_EXTERNAL_STORAGE", new int[]{noSystemPermissionTitle, storagePermission});
        put("android.permission.BLUETOOTH_CONNECT", new int[]{noSystemPermissionTitle, R.string.hwmconf_bluetooth});
    }
}
