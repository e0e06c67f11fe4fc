/*
 * Holds one drawable, set at construction and replaceable later through the setter.
 */
package com.huawei.hwmconf.presentation.eventbus;

import android.graphics.drawable.Drawable;

public class PortraitState {

    /**
     * May be null; nothing checks it.
     */
    private Drawable drawable;

    public PortraitState(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
