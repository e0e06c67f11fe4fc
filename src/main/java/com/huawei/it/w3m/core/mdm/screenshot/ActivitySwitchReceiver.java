/*
 * Receives broadcasts that relay screenshot events and forwards each one to the ScreenShotService
 * given through setScreenShotService, passing along the activity string from the
 * "screenshot_activity" extra. Every method first asks RedirectProxy and skips its own body when
 * the proxy reports that it handles the call.
 */
package com.huawei.it.w3m.core.mdm.screenshot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ActivitySwitchReceiver extends BroadcastReceiver {
    /**
     * Null until setScreenShotService runs, and onReceive dereferences it for any of the
     * three recognized actions, so the setter must be called before such a broadcast arrives.
     */
    private ScreenShotService monitorScreenTouchService;

    public ActivitySwitchReceiver() {
        if (RedirectProxy.redirect("ActivitySwitchReceiver()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ActivitySwitchReceiver$PatchRedirect).isSupport) {
            return;
        }
        monitorScreenTouchService = null;
    }

    public void setScreenShotService(ScreenShotService monitorScreenTouchService) {
        if (RedirectProxy.redirect("setMonitorScreenTouchService(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService)",
                new Object[]{monitorScreenTouchService}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ActivitySwitchReceiver$PatchRedirect).isSupport) {
            return;
        }
        this.monitorScreenTouchService = monitorScreenTouchService;
    }

    /**
     * 处理截屏相关的广播
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onReceive(Context context, Intent intent) {
        if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)",
                new Object[]{context, intent}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ActivitySwitchReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Actions are matched by exact string: the plain action goes to
        // addMyViewGroupToDecorView, ".start" to doScreenShot and ".glsurfaceview" to
        // doScreenShotForGLSurfaceView. Any other action, including a null one, falls through
        // every branch and the broadcast is ignored.
        if ("com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService".equals(intent.getAction())) {
            // getStringExtra returns null when the extra is absent, and that null is passed on
            // unchanged.
            String activitystring = intent.getStringExtra("screenshot_activity");
            monitorScreenTouchService.addMyViewGroupToDecorView(activitystring);
        } else if ("com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService.start".equals(intent.getAction())) {
            String activitystring = intent.getStringExtra("screenshot_activity");
            monitorScreenTouchService.doScreenShot(activitystring);
        } else if ("com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService.glsurfaceview"
                .equals(intent.getAction())) {
            String activitystring = intent.getStringExtra("screenshot_activity");
            monitorScreenTouchService.doScreenShotForGLSurfaceView(activitystring);
        }
    }
}
