package com.huawei.cloudservice.mediaserviceui.business.permission;

import android.Manifest;
import android.app.Activity;

import com.huawei.cloudservice.mediaserviceui.core.permission.PermissionUtils;

import java.util.List;

/**
 * The camera and microphone permissions a meeting's preview needs.
 */
public final class PermissionHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private PermissionHelper() {
    }

    public static boolean hasPermissions(Activity activity) {
        return PermissionUtils.hasCameraPermission(activity) && PermissionUtils.hasAudioPermission(activity);
    }

    public static void requestPermissions(Activity activity, PermissionListener listener) {
        PermissionUtils.requestPermissions(activity, PERMISSIONS, listener);
    }

    /**
     * Told whether the camera and microphone were granted.
     */
    public abstract static class PermissionListener implements PermissionUtils.PermissionListener {
        @Override
        public abstract void onPermissionsGranted(int requestCode, List<String> permissions);

        @Override
        public abstract void onPermissionsDenied(int requestCode, List<String> permissions);
    }
}
