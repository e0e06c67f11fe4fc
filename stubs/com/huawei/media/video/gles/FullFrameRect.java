// Stand-in for the media library's GL helper of the same name (the maker's video engine): no GL
// runs here; texture ids are handed out in order.
package com.huawei.media.video.gles;

public class FullFrameRect {
    private Texture2dProgram program;
    private int nextTextureId = 1;

    public FullFrameRect(Texture2dProgram program) {
        this.program = program;
    }

    public int createTextureObject() {
        return nextTextureId++;
    }

    public void deleteTextureObject(int textureId) {
    }

    public void drawFrame(int textureId, float[] texMatrix, float[] mvpMatrix) {
    }

    public void release(boolean doEglCleanup) {
        program = null;
    }
}
