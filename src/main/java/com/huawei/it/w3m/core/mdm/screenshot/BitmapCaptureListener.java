/*
 * Callback that receives a captured screenshot bitmap together with the activity it was taken
 * from.
 */
package com.huawei.it.w3m.core.mdm.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

public interface BitmapCaptureListener {

    /**
     * 获取截图bitmap成功后回调所在的activity
     */
    void getScreenShotBMP(Bitmap bitmap, Activity activity);
}
