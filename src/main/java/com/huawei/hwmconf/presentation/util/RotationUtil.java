package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmmobileconfui.R;

/**
 * Turns the device's sensor angle into one of the four rotations, and keeps the user's camera
 * direction: automatic (follows the device) or fixed at one rotation.
 */
public class RotationUtil {
    /**
     * Stored camera direction that follows the device.
     */
    public static final int CAMERA_DIRECTION_AUTO = -1;

    private static final String PREFERENCES = "mjet_preferences";

    private static final String KEY_CAMERA_DIRECTION = "CAMERA_DIRECTION";

    private RotationUtil() {
    }

    /**
     * The nearest of 0, 90, 180 and 270 to a sensor angle in degrees.
     */
    public static int getRotation(int orientation) {
        return ((orientation + 45) / 90 * 90) % 360;
    }

    public static int getCameraDirectionFromPreference() {
        return PreferenceUtils.read(PREFERENCES, KEY_CAMERA_DIRECTION, CAMERA_DIRECTION_AUTO, Utils.getApp());
    }

    public static boolean isAutoCameraDirection() {
        return getCameraDirectionFromPreference() == CAMERA_DIRECTION_AUTO;
    }

    /**
     * The fixed rotation the user chose; 0 while the direction is automatic.
     */
    public static int getFixedRotation() {
        return isAutoCameraDirection() ? 0 : getCameraDirectionFromPreference();
    }

    /**
     * How the settings page shows a stored direction.
     */
    public static String getDisplayByRotation(int rotation) {
        if (rotation == CAMERA_DIRECTION_AUTO) {
            return Utils.getResContext().getString(R.string.hwmconf_auto);
        }
        return rotation + "°";
    }
}
