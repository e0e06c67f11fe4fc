package com.huawei.clpermission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

/**
 * The meeting's permission types (CAMERA_PERMISSION, AUDIO_PERMISSION ...) and the system
 * permissions each stands for.
 */
public class CLPermissionHelper {
    private static final List<String> TYPES = Arrays.asList("CAMERA_PERMISSION", "FRONT_CAMERA_PERMISSION",
        "AUDIO_PERMISSION", "AUDIO_AND_CAMERA_PERMISSION", "AUDIO_CAMERA_PHONE_STATE_PERMISSION",
        "STORAGE_PERMISSION", "TAKE_PICTURE_PERMISSION");

    private static final int REQUEST_CODE_BASE = 0x4350;

    /**
     * @throws IllegalArgumentException for a type this helper does not know
     */
    public static String[] getPermissions(Context context, String type) {
        switch (String.valueOf(type)) {
            case "CAMERA_PERMISSION":
            case "FRONT_CAMERA_PERMISSION":
                return new String[]{Manifest.permission.CAMERA};
            case "AUDIO_PERMISSION":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case "AUDIO_AND_CAMERA_PERMISSION":
                return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            case "AUDIO_CAMERA_PHONE_STATE_PERMISSION":
                return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE};
            case "STORAGE_PERMISSION":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "TAKE_PICTURE_PERMISSION":
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                throw new IllegalArgumentException("unknown permission type: " + type);
        }
    }

    public static int getRequestCode(String type) {
        int index = TYPES.indexOf(type);
        if (index < 0) {
            throw new IllegalArgumentException("unknown permission type: " + type);
        }
        return REQUEST_CODE_BASE + index;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A type is held when every system permission it stands for is granted.
     */
    public static boolean hasPermissionType(Context context, String type) {
        for (String permission : getPermissions(context, type)) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String type) {
        return hasPermissionType(context, type);
    }
}
