package com.huawei.cloudservice.mediasdk.capability.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The floating view a screen share shows over other apps.
 */
public abstract class AbstractFloatingView extends FrameLayout {
    public AbstractFloatingView(Context context) {
        super(context);
    }
}
