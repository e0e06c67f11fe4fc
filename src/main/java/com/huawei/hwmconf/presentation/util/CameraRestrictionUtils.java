package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.OnlyOpenCameraPermission;

/**
 * The camera-restriction modes as the meeting settings' menu shows them.
 */
public class CameraRestrictionUtils {
    private CameraRestrictionUtils() {
    }

    /**
     * The id of the camera-restriction menu item that stands for this mode; no restriction when unset.
     */
    public static int getCameraRestrictionPopWindowItemId(OnlyOpenCameraPermission permission) {
        if (permission == OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF) {
            return R.id.hwmconf_camera_restriction_forbidden_for_self;
        }
        if (permission == OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL) {
            return R.id.hwmconf_camera_restriction_force_for_all;
        }
        return R.id.hwmconf_camera_restriction_allowed_for_self;
    }
}
