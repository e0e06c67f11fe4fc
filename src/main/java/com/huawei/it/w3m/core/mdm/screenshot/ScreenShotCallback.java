/*
 * Callback that receives a screenshot bitmap, with no activity attached.
 */
package com.huawei.it.w3m.core.mdm.screenshot;

import android.graphics.Bitmap;

public interface ScreenShotCallback {
    /**
     * 获取屏幕截图
     *
     * @param bitmap 截图bitmap
     */
    void onBitmap(Bitmap bitmap);
}
