package com.huawei.cloudservice.mediasdk.capability.bean;

import android.content.Intent;

/**
 * What a screen share starts with: the projection permission's result.
 */
public class ShareInfo {
    private Intent projectionIntent;

    public Intent getProjectionIntent() {
        return projectionIntent;
    }

    public void setProjectionIntent(Intent projectionIntent) {
        this.projectionIntent = projectionIntent;
    }
}
