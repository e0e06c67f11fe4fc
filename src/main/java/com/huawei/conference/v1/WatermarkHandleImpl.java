/*
 * Supplies the watermark bitmap for an activity by delegating to
 * ConferenceEnvConfig.getWatermarkBitmap. When RedirectProxy reports that a redirect handles the
 * call, the redirect's result is returned as the bitmap instead.
 */
package com.huawei.conference.v1;

import android.app.Activity;
import android.graphics.Bitmap;

import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.hwmconf.presentation.dependency.IWatermarkHandle;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 水印
 */

public class WatermarkHandleImpl implements IWatermarkHandle {
    public WatermarkHandleImpl() {
        boolean isSupport = RedirectProxy.redirect("WatermarkHandle()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_WatermarkHandle$PatchRedirect).isSupport;
    }

    @Override
    public Bitmap getWatermarkBitMap(Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("getWatermarkBitMap(android.app.Activity)",
                new Object[]{activity}, this,
                RedirectController.com_huawei_conference_applicationdi_WatermarkHandle$PatchRedirect);
        if (result.isSupport) {
            return (Bitmap) result.result;
        }
        // The activity is passed through unchanged, and whatever ConferenceEnvConfig returns, null
        // included, is returned as it is.
        return ConferenceEnvConfig.getWatermarkBitmap(activity);
    }
}
