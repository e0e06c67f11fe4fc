package com.huawei.cloudservice.mediasdk.capability.entry;

import android.view.SurfaceView;

/**
 * Where a video is drawn: the view, how the picture fills it (render mode) and whose video it is.
 */
public class HwVideoCanvas {
    private int renderMode;
    private SurfaceView view;
    private int uid;

    public HwVideoCanvas() {
    }

    public HwVideoCanvas(SurfaceView view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public HwVideoCanvas setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        return this;
    }

    public SurfaceView getView() {
        return view;
    }

    public int getUid() {
        return uid;
    }

    public int getWidth() {
        return view == null ? 0 : view.getWidth();
    }

    public int getHeight() {
        return view == null ? 0 : view.getHeight();
    }
}
