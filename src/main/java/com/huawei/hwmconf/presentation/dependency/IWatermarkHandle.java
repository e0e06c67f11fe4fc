package com.huawei.hwmconf.presentation.dependency;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Gives the watermark drawn over the meeting screen.
 */
public interface IWatermarkHandle {
    Bitmap getWatermarkBitMap(Activity activity);
}
