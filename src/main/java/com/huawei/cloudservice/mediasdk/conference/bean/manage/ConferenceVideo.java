package com.huawei.cloudservice.mediasdk.conference.bean.manage;

public class ConferenceVideo {
    private String blurRadius;
    private int height;
    private int width;

    public ConferenceVideo() {
    }

    public ConferenceVideo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getBlurRadius() {
        return blurRadius;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
