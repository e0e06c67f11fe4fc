/*
 * Applies the screenshot policy to the main activity each time the tab changes, and stores the tab
 * alias in currentTabId. If the system allows screenshots, the activity is unforbidden and nothing
 * else runs. If the alias has screenshots enabled, the controller's setting decides whether to
 * forbid, and the activity is registered with ScreenShotService and announced by a local
 * broadcast. Otherwise the activity is unforbidden and unregistered. On the mail tab with its
 * login page visible, a final step forbids screenshots and unregisters the activity. The handler
 * runs on the main thread.
 */
package com.huawei.it.w3m.core.mdm.receiver;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.it.w3m.core.eventbus.WeTabChangeEvent;
import com.huawei.it.w3m.core.mdm.screenshot.ActivityScreenShotController;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.mdm.utils.ScreenShotUtil;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Altab 切换广播监听
 */

public class TabChangeSubscriber
{
    static
    {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_receiver_TabChangeSubscriber$PatchRedirect).isSupport)
            clearCurrentTab();
    }
    /**
     * Holds the alias of the last tab event and is null before the first one. It is public and
     * static, so it is shared by every instance.
     */
    public static String currentTabId;

    public TabChangeSubscriber() {
        boolean isSupport = RedirectProxy.redirect("TabChangeSubscriber()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_TabChangeSubscriber$PatchRedirect).isSupport;
    }

    private Activity getMainActivity() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getMainActivity()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_TabChangeSubscriber$PatchRedirect);
        if (redirect.isSupport) {
            return (Activity) redirect.result;
        }
        // This can return null, and the tab handler then stops after recording the alias.
        return ScreenShotUtil.getWelinkMainActivity();
    }

    private boolean isMailLoginPage() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isMailLoginPage()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_TabChangeSubscriber$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        try {
            // 邮件登录页可见时返回 0
            int intValue = ((Integer) CoreAdapter.wePlatformAPI().invokeMethod(CoreAdapter.wePlatformAPI().getApplicationContext(), "method://welink.mail/getLoginIsVisibility")).intValue();
            LogMdmUtil.i("TabChangeSubscriber", "isMailLoginPage:" + intValue);
            if (intValue == 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            // Any failure, such as a null or non-Integer result, is wrapped unchecked and leaves
            // weTabChangeEvent at this point.
            throw new RuntimeException(e);
        }
    }

    private static void clearCurrentTab() {
        currentTabId = null;
    }

    /**
     * Altab 切换广播监听
     *
     * @param event WeTabChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 100)
    public void weTabChangeEvent(WeTabChangeEvent event)
    {
        if (RedirectProxy.redirect("weTabChangeEvent(com.huawei.it.w3m.core.eventbus.WeTabChangeEvent)", new Object[] { event }, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_TabChangeSubscriber$PatchRedirect).isSupport)
            return;
        // The alias is stored before the activity check, so it is recorded even when there is no
        // main activity.
        currentTabId = event.getAlias();
        Activity oldActivity = getMainActivity();
        if (oldActivity == null) {
            return;
        }
        // This early return also skips the mail login check below.
        if (MDMUtils.isCanSystemScreenShot()) {
            ActivityScreenShotController.getInstance().setScreenShotForbidden(oldActivity, false);
            return;
        }
        if (ScreenShotUtil.isAliaScreenShotEnable(event.getAlias())) {
            // For an enabled alias, the forbid flag is the inverse of the controller's
            // isScreenShotAllowed.
            if (ActivityScreenShotController.getInstance().isScreenShotAllowed()) {
                ActivityScreenShotController.getInstance().setScreenShotForbidden(oldActivity, false);
            } else {
                ActivityScreenShotController.getInstance().setScreenShotForbidden(oldActivity, true);
            }
            ScreenShotService.getInstance().addToScreenshotActivities(oldActivity);
            Intent intent = new Intent();
            // The activity's toString value identifies the activity to the screenshot service
            // receiver.
            intent.putExtra("screenshot_activity", oldActivity.toString());
            intent.setAction("com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService");
            LocalBroadcastManager.getInstance(CoreAdapter.wePlatformAPI().getApplicationContext()).sendBroadcast(intent);
        }
        else {
            ActivityScreenShotController.getInstance().setScreenShotForbidden(oldActivity, false);
            ScreenShotService.getInstance().removeFromScreenshotActivities(oldActivity);
        }
        // The && short-circuits, so the mail page is queried only for the mail alias. Because this
        // runs after the branch above, it overrides an earlier allow.
        if ("welink.mail".equals(event.getAlias()) && isMailLoginPage()) {
            ActivityScreenShotController.getInstance().setScreenShotForbidden(oldActivity, true);
            ScreenShotService.getInstance().removeFromScreenshotActivities(oldActivity);
        }
    }
}
