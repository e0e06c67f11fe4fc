// Stand-in for the media library's GL helper of the same name (the maker's video engine): no GL
// runs here; it keeps its core and size.
package com.huawei.media.video.gles;

public class OffscreenSurface {
    private EglCore eglCore;
    private final int width;
    private final int height;

    public OffscreenSurface(EglCore eglCore, int width, int height) {
        this.eglCore = eglCore;
        this.width = width;
        this.height = height;
    }

    public void makeCurrent() {
    }

    public void release() {
        eglCore = null;
    }
}
