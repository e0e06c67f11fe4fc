package com.huawei.it.w3m.core.h5.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.huawei.it.w3m.core.h5.model.H5Config;

/**
 * The floating menu of a page in the custom navigation style: white buttons on dark for textStyle "white",
 * else dark buttons on light.
 */
public final class H5NavigationBarStyleUtil {
    private H5NavigationBarStyleUtil() {
    }

    public static void setNavigationBarStyle(Activity activity, H5Config config, LinearLayout menuLayout,
            ImageButton closeButton, ImageButton moreButton) {
        boolean white = "white".equals(config.navigationBar.textStyle);
        int foreground = white ? Color.WHITE : Color.parseColor("#333333");
        menuLayout.setBackgroundColor(white ? Color.argb(0x66, 0, 0, 0) : Color.argb(0x99, 0xff, 0xff, 0xff));
        closeButton.setColorFilter(foreground, PorterDuff.Mode.SRC_IN);
        moreButton.setColorFilter(foreground, PorterDuff.Mode.SRC_IN);
    }
}
