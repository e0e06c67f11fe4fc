package com.huawei.cloudservice.mediasdk.capability.entry;

/**
 * Beauty effect levels, 0 to 1.
 */
public class HwBeautyOptions {
    private float smoothnessLevel;

    private float lighteningLevel;

    public float getSmoothnessLevel() {
        return smoothnessLevel;
    }

    public void setSmoothnessLevel(float smoothnessLevel) {
        this.smoothnessLevel = smoothnessLevel;
    }

    public float getLighteningLevel() {
        return lighteningLevel;
    }

    public void setLighteningLevel(float lighteningLevel) {
        this.lighteningLevel = lighteningLevel;
    }
}
