package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * A background image the host app offers, by its file path.
 */
public class HwmVirtualBackgroundImageInfo {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
