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

    /**
     * The blur as the meeting's profile gives it (a number as text); text that is no number leaves it.
     */
    public void setRadius(String radius) {
        if (radius == null) {
            return;
        }
        try {
            blurDegree = Integer.parseInt(radius.trim());
        } catch (NumberFormatException e) {
            return;
        }
    }
}
