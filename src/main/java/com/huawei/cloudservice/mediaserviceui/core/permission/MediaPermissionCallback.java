package com.huawei.cloudservice.mediaserviceui.core.permission;

/**
 * The meeting's permission answer as the dialogs take it (the same as the controller's).
 */
public interface MediaPermissionCallback extends com.huawei.cloudservice.mediaserviceui.meeting.permission.MediaPermissionCallback {
}
