package com.huawei.hwmconf.sdk.model.conf.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The background images the host app offers, and how they go with the built-in ones (not set: added).
 */
public class HwmVirtualBackgroundInfo {
    private HwmSettingVrbkDefaultImageMode mode;
    private List<HwmVirtualBackgroundImageInfo> imageList = new ArrayList<>();

    public HwmSettingVrbkDefaultImageMode getMode() {
        return mode;
    }

    public void setMode(HwmSettingVrbkDefaultImageMode mode) {
        this.mode = mode;
    }

    public List<HwmVirtualBackgroundImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<HwmVirtualBackgroundImageInfo> imageList) {
        this.imageList = imageList;
    }
}
