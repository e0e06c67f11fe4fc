/*
 * Reapplies the screenshot policy to the main activity whenever its own named action is broadcast.
 * It picks one of three states in priority order: system screenshots allowed, screenshots handled
 * through ScreenShotService for the current tab, or neither. Each state keeps the
 * ActivityScreenShotController flag and ScreenShotService's activity set consistent with that
 * choice.
 */
package com.huawei.it.w3m.core.mdm.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.screenshot.ActivityScreenShotController;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.mdm.utils.ScreenShotUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class ScreenShotChangeReceiver extends BroadcastReceiver {
    public ScreenShotChangeReceiver() {
        boolean isSupport = RedirectProxy.redirect("ScreenShotChangeReceiver()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_ScreenShotChangeReceiver$PatchRedirect).isSupport;
    }

    /**
     * Returns the redirect's activity when one is supplied, otherwise ScreenShotUtil's main
     * activity; a null result makes onReceive do nothing.
     */
    private Activity getMainActivity() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMainActivity()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_ScreenShotChangeReceiver$PatchRedirect);
        return result.isSupport ? (Activity) result.result : ScreenShotUtil.getWelinkMainActivity();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Intents carrying any other action are ignored.
        if (!RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_ScreenShotChangeReceiver$PatchRedirect).isSupport && "com.huawei.it.w3m.core.mdm.receiver.ScreenShotChangeReceiver".equals(intent.getAction())) {
            Activity mainActivity = getMainActivity();
            if (mainActivity != null) {
                // The system check comes first, so when system screenshots are allowed the tab
                // setting is never consulted; this branch also stops the MDM screenshot and
                // empties the service's activity container.
                if (MDMUtils.isCanSystemScreenShot()) {
                    ActivityScreenShotController.getInstance().disableActivityScreenShot(mainActivity, false);
                    ScreenShotUtil.stopMDMScreenShot();
                    ScreenShotService.getInstance().clearActivityContainer();
                } else if (ScreenShotUtil.isAliaScreenShotEnable(TabChangeSubscriber.currentTabId)) {
                    ActivityScreenShotController.getInstance().disableActivityScreenShot(mainActivity, true);
                    ScreenShotService.getInstance().addToScreenshotActivities(mainActivity);
                    // The local broadcast identifies the activity by its toString value, so
                    // listeners match it by that string; LocalBroadcastManager keeps it inside the
                    // app process.
                    Intent screenshotIntent = new Intent();
                    screenshotIntent.putExtra("screenshot_activity", mainActivity.toString());
                    screenshotIntent.setAction("com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService");
                    LocalBroadcastManager.getInstance(CoreAdapter.wePlatformAPI().getApplicationContext()).sendBroadcast(screenshotIntent);
                } else {
                    // Fallback that passes false and removes the activity from the service's set,
                    // undoing what the middle branch adds.
                    ActivityScreenShotController.getInstance().disableActivityScreenShot(mainActivity, false);
                    ScreenShotService.getInstance().removeFromScreenshotActivities(mainActivity);
                }
            }
        }
    }

    @CallSuper
    public void hotfixCallSuper__onReceive(Context context, Intent intent) {
    }
}
