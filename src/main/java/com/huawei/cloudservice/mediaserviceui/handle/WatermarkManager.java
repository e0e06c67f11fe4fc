package com.huawei.cloudservice.mediaserviceui.handle;

import android.content.Context;
import android.widget.ImageView;

import com.huawei.it.w3m.core.utility.WatermarkUtils;

/**
 * Lays the app's watermark (the signed-in account) over what the meeting shows.
 */
public class WatermarkManager {
    private static final WatermarkManager INSTANCE = new WatermarkManager();

    public static WatermarkManager getInstance() {
        return INSTANCE;
    }

    public void setWatermark(Context context, ImageView view) {
        view.setImageDrawable(WatermarkUtils.getWaterMarkDrawable(context));
    }
}
