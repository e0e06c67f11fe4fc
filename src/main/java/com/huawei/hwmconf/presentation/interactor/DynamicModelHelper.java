package com.huawei.hwmconf.presentation.interactor;

import android.app.Activity;

import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmlogger.HCLog;

/**
 * Once in a meeting, the AI models the device may use (virtual background, noise reduction, ...)
 * queued for download go on downloading (the SDK set up the queue at its start).
 */
public class DynamicModelHelper {
    private static final String TAG = DynamicModelHelper.class.getSimpleName();

    private DynamicModelHelper() {
    }

    public static void checkModelDynamicDownload(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        HCLog.info(TAG, "checkModelDynamicDownload");
        DynamicModelManager.getInstance().resume();
    }
}
