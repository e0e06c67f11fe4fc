/*
 * Receives app-wide events from greenrobot EventBus and passes them to the weaccess client, chip
 * MDM, background tasks, lock state, screenshot and upload helpers. The sleep and
 * foreground/background handlers are delivered on an EventBus background thread and post their
 * work to the main handler, so that work runs on the main thread in posting order. stopWeaccess
 * and restartWeaccess share the instance monitor and the stopping flag, so a restart that arrives
 * during a stop waits until the stop has finished. Every method except initDefaults first calls
 * RedirectProxy and skips its own body when the result reports isSupport.
 */
package com.huawei.it.w3m.core.mdm.receiver;

import com.huawei.chipmdm.WeChipMDMUtil;
import com.huawei.it.w3m.core.eventbus.AppSleepEvent;
import com.huawei.it.w3m.core.eventbus.AppStatusEvent;
import com.huawei.it.w3m.core.eventbus.FontSizeEvent;
import com.huawei.it.w3m.core.eventbus.NoticeStateEvent;
import com.huawei.it.w3m.core.eventbus.OneBoxJsApiEvent;
import com.huawei.it.w3m.core.keepalive.KeepAliveManager;
import com.huawei.it.w3m.core.mdm.MdmManager;
import com.huawei.it.w3m.core.mdm.background.BackgroundTaskManager;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.mdm.utils.ScreenShotUtil;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.mdm.utils.UploadScreenFileManager;
import com.huawei.mobile.weaccess.log.WeaccessLog;
import com.huawei.network.recovery.NetworkRecoveryHelper;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.security.lock.LockStateManager;
import com.huawei.weaccess.client.api.WeaccessController;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公共事件监听
 */

public class HwMDMSubscriber
{
    /**
     * initDefaults runs only when the redirect does not take over. Otherwise logTag stays null and
     * lastEventTime stays 0.
     */
    static
    {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport)
            initDefaults();
    }
    /**
     * Tag passed to LogMdmUtil by every log call here. It is null until initDefaults has run.
     */
    private static String logTag;

    private static long lastEventTime;

    // 正在停止 weaccess 时为 true
    private AtomicBoolean stopping;

    public HwMDMSubscriber()
    {
        if (RedirectProxy.redirect("HwMDMSubscriber()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport)
            return;
        // The flag is created only on the non-redirected path, and every later use reads this
        // instance's flag.
        this.stopping = new AtomicBoolean(false);
    }

    private void restartWeaccess()
    {
        if (RedirectProxy.redirect("restartWeaccess()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport)
            return;
        // This check reads the flag without locking, so an idle restart does not wait on the
        // monitor.
        if (this.stopping.get())
        {
            // 等待 stopWeaccess 释放锁后再重启
            WeaccessLog.warn("weaccess", "restartWeaccess wait because of stopping weaccess");
            // stopWeaccess keeps this monitor for its whole stop call, so this block starts only
            // after that stop returns. The restart therefore follows the stop instead of running
            // alongside it.
            synchronized (this)
            {
                WeaccessLog.warn("weaccess", "restartWeaccess after stopping weaccess");
                WeaccessController.restart();
            }
        }
        else
        {
            WeaccessController.restart();
        }
    }

    private static void initDefaults() {
        logTag = "HwMDMSubscriber";
        lastEventTime = -1L;
    }

    private void stopWeaccess() {
        if (RedirectProxy.redirect("stopWeaccess()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport) {
            return;
        }
        // The flag is set while the monitor is held, so a restartWeaccess that sees true then
        // blocks on this same monitor.
        synchronized (this) {
            this.stopping.set(true);
            // The exception is caught so that the reset below still runs. If the flag stayed true,
            // every later restart would take the locking path.
            try {
                WeaccessController.stop();
            } catch (Exception e) {
                LogMdmUtil.d(logTag, "stopWeaccess: " + e);
            }
            this.stopping.set(false);
        }
    }

    /**
     * sdk 切后台
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true, priority = 100)
    public void AppSleepEventBus(AppSleepEvent event)
    {
        if (RedirectProxy.redirect("AppSleepEventBus(com.huawei.it.w3m.core.eventbus.AppSleepEvent)", new Object[] { event }, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport)
            return;
        LogMdmUtil.d(logTag, "AppSleepEvent from<+" + event.from + ">.");
        // With ThreadMode.ASYNC this handler runs on a background thread, so the work is posted to
        // the main thread. Because the subscription is sticky, a subscriber that registers late
        // still receives the last sleep event.
        UIThreadHandler.getInstance().getMainHandler().post(new Runnable()
        {
            {
                boolean isSupport = RedirectProxy.redirect("HwMDMSubscriber$2(com.huawei.it.w3m.core.mdm.receiver.HwMDMSubscriber)", new Object[] { HwMDMSubscriber.this }, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$2$PatchRedirect).isSupport;
            }

            @Override
            public void run()
            {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$2$PatchRedirect).isSupport)
                    return;
                // When keep-alive is on, weaccess is left running in the background. Only the stop
                // is skipped.
                if (!KeepAliveManager.INSTANCE.isKeepAlive())
                {
                    HwMDMSubscriber.this.stopWeaccess();
                }
                // Chip MDM and background tasks get the sleep notice whether or not weaccess was
                // stopped.
                MdmManager.weChipMDM().onAppSleep();

                BackgroundTaskManager.getInstance().onAppSleep();
            }
        });
    }

    /**
     * sdk 前后台通知事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true, priority = 100)
    public void appStatusEventBus(AppStatusEvent event)
    {
        if (RedirectProxy.redirect("appStatusEventBus(com.huawei.it.w3m.core.eventbus.AppStatusEvent)", new Object[] { event }, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport)
            return;
        LogMdmUtil.d(logTag, "AppStatusEvent status<" + event.status + ">from<" + event.from + ">.");
        UIThreadHandler.getInstance().getMainHandler().post(new Runnable()
        {
            {
                boolean isSupport = RedirectProxy.redirect("HwMDMSubscriber$1(com.huawei.it.w3m.core.mdm.receiver.HwMDMSubscriber,com.huawei.it.w3m.core.eventbus.AppStatusEvent)", new Object[] { HwMDMSubscriber.this, event }, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$1$PatchRedirect).isSupport;
            }

            @Override
            public void run()
            {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$1$PatchRedirect).isSupport)
                    return;
                // Status 1 is handled as foreground and 2 as background. Any other value does
                // nothing.
                switch (event.status)
                {
                    case 1:
                        // Weaccess is restarted before network recovery is requested.
                        HwMDMSubscriber.this.restartWeaccess();
                        // Network recovery is requested only when the platform reports a network.
                        // With no network, only the restart, MDM sync check and lock update run.
                        if (CoreAdapter.wePlatformAPI().isNetworkAvailable())
                        {
                            NetworkRecoveryHelper.networkRecoveryAndRequest();
                            LogMdmUtil.i(HwMDMSubscriber.logTag, "networkRecoveryAndRequest in forground");
                        }
                        // The delayed sync needs both chip MDM to be enabled and a successful user
                        // reset. If either is false, it is skipped.
                        if (MdmManager.weChipMDM().isWeChipMdmEnabled() && MDMUtils.isResetUserSuccess()) {
                            WeChipMDMUtil.delaySynch();
                        }
                        LockStateManager.getInstance().onAppForeground();
                        break;
                    case 2:
                        LockStateManager.getInstance().onAppBackground();
                        break;
                }
            }
        });
    }

    /**
     * 字体大小改变事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true, priority = 100)
    public void meNoticeFontSizeEvent(FontSizeEvent event)
    {
        if (RedirectProxy.redirect("meNoticeFontSizeEvent(com.huawei.it.w3m.core.eventbus.FontSizeEvent)", new Object[] { event }, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport)
            return;
        // This handler only logs the event source. No other action follows.
        LogMdmUtil.d(logTag, "MeNoticeFontSizeEvent from<+" + event.from + ">.");
    }

    /**
     * 通知状态变化事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true, priority = 100)
    public void meNoticeStateEvent(NoticeStateEvent event)
    {
        if (RedirectProxy.redirect("meNoticeStateEvent(com.huawei.it.w3m.core.eventbus.NoticeStateEvent)", new Object[] { event }, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport)
            return;
        LogMdmUtil.d(logTag, "NoticeStateEvent type<" + event.type + "> from<" + event.from + ">.");
        // Only type 1 switches the screenshot setting, and it passes the application context with
        // a null second argument. Other types are only logged.
        if (event.type == 1)
        {
            ScreenShotUtil.switchScreenShot(CoreAdapter.wePlatformAPI().getApplicationContext(), null);
        }
    }

    /**
     * sdk 上传文件通知事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true, priority = 100)
    public void oneBoxUploadFile(OneBoxJsApiEvent event)
    {
        if (RedirectProxy.redirect("oneBoxUploadFile(com.huawei.it.w3m.core.eventbus.OneBoxJsApiEvent)", new Object[] { event }, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_HwMDMSubscriber$PatchRedirect).isSupport)
            return;
        // The event is handed over unchanged and is not logged.
        UploadScreenFileManager.getInstance().receiveUploadEvent(event);
    }
}
