package com.huawei.works.videolive.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of a viewer's video link with the host (interactive live), made when the link starts.
 */
public class LiveInteractiveView extends FrameLayout {
    public LiveInteractiveView(Context context) {
        super(context);
    }
}
