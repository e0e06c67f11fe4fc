package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The meeting toolbar of webinars; its menu comes from the webinar toolbar handle, which
 * ConfUI.getToolBarMenuProxy() picks for webinars.
 */
public class WebinarToolbar extends ConfToolbar {
    public WebinarToolbar(Context context) {
        super(context);
    }

    public WebinarToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
