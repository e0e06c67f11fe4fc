package com.huawei.cloudservice.mediasdk.capability.entry;

public class HwVideoCanvas {
    private int renderMode;
    private String view;
    private int width;

    public int getRenderMode() {
        return renderMode;
    }

    public HwVideoCanvas setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        return this;
    }

    public String getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }
}
