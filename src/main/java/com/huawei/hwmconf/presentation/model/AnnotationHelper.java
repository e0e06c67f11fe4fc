package com.huawei.hwmconf.presentation.model;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

/**
 * What the meeting lets the annotation settings offer.
 */
public class AnnotationHelper {
    /**
     * Whether the current meeting keeps who may annotate (all attendees or only the sharer).
     */
    public static boolean isSupportAnnotationPermission() {
        return ChatPermissionSdkWrapper.getConfStateApi().getAnnotationPermission() != null;
    }
}
