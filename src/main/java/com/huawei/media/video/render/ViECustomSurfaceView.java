package com.huawei.media.video.render;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The surface view the video engine shows the local camera on. It tells whether its surface is there (status 1) or
 * not (0), and whom to tell when the surface goes.
 */
public class ViECustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public volatile int status;
    private SurfaceDestroyCallback surfaceDestroyCallback;

    public ViECustomSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public int getSurfaceStatus() {
        return status;
    }

    public void setSurfaceDestroyCallback(SurfaceDestroyCallback callback) {
        surfaceDestroyCallback = callback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        status = 1;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        status = 0;
        SurfaceDestroyCallback callback = surfaceDestroyCallback;
        if (callback != null) {
            callback.SurfaceDestroy();
        }
    }

    /**
     * Told when the view's surface is destroyed.
     */
    public interface SurfaceDestroyCallback {
        void SurfaceDestroy();
    }
}
