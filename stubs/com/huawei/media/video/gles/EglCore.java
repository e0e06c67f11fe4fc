// Stand-in for the media library's GL helper of the same name (the maker's video engine): no GL
// runs here; it keeps the context it was given.
package com.huawei.media.video.gles;

import android.opengl.EGLContext;

public class EglCore {
    private EGLContext eglContext;
    private final int flags;

    public EglCore(EGLContext sharedContext, int flags) {
        this.eglContext = sharedContext;
        this.flags = flags;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }

    public void makeNothingCurrent() {
    }

    public void release() {
        eglContext = null;
    }
}
