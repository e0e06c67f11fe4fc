package com.huawei.cloudservice.mediaserviceui.conference.dialog;

/**
 * Where a meeting dialog shows on the screen.
 */
public enum DialogPosition {
    CENTER,
    BOTTOM
}
