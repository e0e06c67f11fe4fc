/*
 * Maps the same seven Android permission names as PermissionConstant$1 to pairs of string resource
 * IDs: a permission name at index 0 and its description at index 1. Each permission has its own
 * pair, except read and write external storage, which share both title and description. Bluetooth
 * connect is paired with a nearby-equipment description. When RedirectProxy reports isSupport, the
 * constructor returns early and the map stays empty.
 */
package com.huawei.hwmconf.presentation.constant;

import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.HashMap;

public class PermissionConstant$2 extends HashMap<String, int[]> {
    PermissionConstant$2() {
        if (RedirectProxy.redirect("PermissionConstant$2()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_constant_PermissionConstant$2$PatchRedirect).isSupport) {
            return;
        }
        put("android.permission.CAMERA", new int[]{R.string.hwmconf_camera_permission, R.string.hwmconf_camera_permission_desc});
        put("android.permission.RECORD_AUDIO", new int[]{R.string.hwmconf_microphone_permission, R.string.hwmconf_microphone_permission_desc});
        put("android.permission.READ_CONTACTS", new int[]{R.string.hwmconf_address_book_permission, R.string.hwmconf_address_book_permission_desc});
        put("android.permission.READ_PHONE_STATE", new int[]{R.string.hwmconf_phone_state_permission, R.string.hwmconf_phone_state_perm_desc});
        // Shared by both storage permissions below, so looking up either one yields the same title
        // and description.
        int storageTitle = R.string.hwmconf_storage_permission;
        int storageDesc = R.string.hwmconf_phone_permission_des;
        put("android.permission.READ_EXTERNAL_STORAGE", new int[]{storageTitle, storageDesc});
        put("android.permission.WRITE_EXTERNAL_STORAGE", new int[]{storageTitle, storageDesc});
        put("android.permission.BLUETOOTH_CONNECT", new int[]{R.string.hwmconf_bluetooth_permission, R.string.hwmconf_nearby_equipment_des});
    }
}
