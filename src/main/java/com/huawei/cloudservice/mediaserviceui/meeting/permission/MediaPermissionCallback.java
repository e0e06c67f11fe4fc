package com.huawei.cloudservice.mediaserviceui.meeting.permission;

import java.util.List;

/**
 * Told whether the microphone or camera permissions the meeting asked for were granted.
 */
public interface MediaPermissionCallback {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
