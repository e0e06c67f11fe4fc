package com.huawei.hwmconf.sdk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.media.projection.MediaProjectionManager;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;

/**
 * Who shares in the meeting, and the system permission to share this device's screen.
 */
public class ConfShareUtil {
    private static final String TAG = "ConfShareUtil";

    /**
     * The request code whose result the meeting screen hands to the share helper.
     */
    public static final int REQUEST_CODE_SCREEN_SHARE = 115;

    private ConfShareUtil() {
    }

    private static boolean isSharing() {
        SharingInfo info = NativeSDK.getConfShareApi().getSharingInfo();
        return info != null && info.getIsSharing();
    }

    /**
     * Someone other than this user is sharing.
     */
    public static boolean isOtherSharing() {
        if (!isSharing()) {
            return false;
        }
        AttendeeInfo sharer = NativeSDK.getConfShareApi().getSharingUserInfo();
        return sharer == null || sharer.getUserId() != NativeSDK.getConfStateApi().getSelfConstantInfo().getUserId();
    }

    /**
     * Whether the share button shows a share in progress.
     */
    public static boolean checkShareButtonStatus() {
        return isSharing();
    }

    /**
     * The meeting has a rule on who may take over a running share.
     */
    public static boolean isSupportPreemptShare() {
        return NativeSDK.getConfStateApi().getInterruptSharePermission() != null;
    }

    /**
     * Asks the system for screen capture; false when this device can't capture its screen.
     */
    public static boolean requestScreenSharePermission(Activity activity) {
        if (activity == null) {
            return false;
        }
        MediaProjectionManager manager =
                (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE_SCREEN_SHARE);
            return true;
        } catch (ActivityNotFoundException e) {
            HCLog.error(TAG, "no screen capture activity");
            return false;
        }
    }
}
