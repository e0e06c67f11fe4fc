package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Screen share settings.
 */
public class HwShareConfig {
    private boolean annotateEnabled;

    public boolean isAnnotateEnabled() {
        return annotateEnabled;
    }

    public void setAnnotateEnabled(boolean annotateEnabled) {
        this.annotateEnabled = annotateEnabled;
    }
}
