package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Background blur strength.
 */
public class HwBgBlurOptions {
    private int blurDegree;

    public int getBlurDegree() {
        return blurDegree;
    }

    public void setBlurDegree(int blurDegree) {
        this.blurDegree = blurDegree;
    }
}
