package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VirtualBackgroundMode;

public class VirtualBackgroundInfo {
    private String imagePath;
    private VirtualBackgroundMode mode;

    public String getImagePath() {
        return imagePath;
    }

    public VirtualBackgroundInfo setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public VirtualBackgroundMode getMode() {
        return mode;
    }

    public VirtualBackgroundInfo setMode(VirtualBackgroundMode mode) {
        this.mode = mode;
        return this;
    }
}
