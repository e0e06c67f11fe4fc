package com.huawei.sparkmedia.video.render;

import android.content.Context;

/**
 * The surface view this video engine shows the local camera on; the same as the video engine's.
 */
public class ViECustomSurfaceView extends com.huawei.media.video.render.ViECustomSurfaceView {
    public ViECustomSurfaceView(Context context) {
        super(context);
    }
}
