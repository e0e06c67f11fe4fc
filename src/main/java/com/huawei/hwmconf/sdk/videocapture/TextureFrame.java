package com.huawei.hwmconf.sdk.videocapture;

import android.opengl.EGLContext;

/**
 * A frame as a GL texture in the given EGL context, with its size.
 */
public class TextureFrame implements VideoFrame {
    private final EGLContext eglContext;
    private final int textureId;
    private final int width;
    private final int height;

    public TextureFrame(EGLContext eglContext, int textureId, int width, int height) {
        this.eglContext = eglContext;
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }

    public int getTextureId() {
        return textureId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
