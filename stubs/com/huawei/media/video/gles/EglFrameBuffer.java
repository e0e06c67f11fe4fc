// Stand-in for the media library's GL helper of the same name (the maker's video engine): no GL
// runs here; it keeps its size and texture id.
package com.huawei.media.video.gles;

public class EglFrameBuffer {
    private static int nextTextureId = 1;

    private int width;
    private int height;
    private final boolean enableMipmap;
    private int textureId;

    public EglFrameBuffer(int width, int height, boolean enableMipmap) {
        this.width = width;
        this.height = height;
        this.enableMipmap = enableMipmap;
        this.textureId = nextTextureId++;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void bind() {
    }

    public void unbind() {
    }

    public void generateMipmap() {
    }

    public int getTextureId() {
        return textureId;
    }

    public void destroy() {
        textureId = 0;
    }
}
