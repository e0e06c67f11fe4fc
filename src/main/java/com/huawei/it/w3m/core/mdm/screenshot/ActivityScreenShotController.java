/*
 * Toggles FLAG_SECURE on the windows of activities that ScreenShotService already tracks, so
 * screen capture is blocked unless the share-screen flag is set. init registers an activity
 * lifecycle listener on the Application, and uninit removes it. Each time a tracked activity
 * resumes, the listener applies the current flag to that activity's window. The controller is
 * normally used as the lazily created shared instance from getInstance. The public constructor
 * also allows separate instances, each with its own flag and listener.
 */
package com.huawei.it.w3m.core.mdm.screenshot;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ActivityScreenShotController {

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference before construction is visible to it.
     */
    private static volatile ActivityScreenShotController instance;
    /**
     * Starts false, which means tracked activities get FLAG_SECURE when they resume. A change
     * affects only activities resumed afterwards.
     */
    private boolean shareScreenFlag; // 是否分享桌面标记位

    public static ActivityScreenShotController getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$PatchRedirect);
        if (result.isSupport) {
            return (ActivityScreenShotController) result.result;
        }
        if (instance == null) {
            // The lock is on ScreenShotService.class, not on this class, so it is shared with any
            // other code synchronizing on that class object.
            synchronized (ScreenShotService.class) {
                if (instance == null) {
                    instance = new ActivityScreenShotController();
                }
            }
        }
        return instance;
    }

    public ActivityScreenShotController() {
        if (RedirectProxy.redirect("ScreenShotControl()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$PatchRedirect).isSupport) {
            return;
        }
        shareScreenFlag = false;
        // Only onActivityResumed acts; the other callbacks do nothing beyond the redirect check.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            {
                RedirectProxy.redirect("ScreenShotControl$1(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotControl)",
                        new Object[]{ActivityScreenShotController.this}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$1$PatchRedirect);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (RedirectProxy.redirect("onActivityCreated(android.app.Activity,android.os.Bundle)",
                        new Object[]{activity, savedInstanceState}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$1$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (RedirectProxy.redirect("onActivityStarted(android.app.Activity)", new Object[]{activity}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$1$PatchRedirect).isSupport) {
                    return;
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (RedirectProxy.redirect("onActivityResumed(android.app.Activity)", new Object[]{activity}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$1$PatchRedirect).isSupport) {
                    return;
                }
                // 已经是被托管过的
                if (ScreenShotService.getInstance().getActivityContainer().containsKey(activity.toString())) {
                    disalbeActivityScreenShot(activity, !shareScreenFlag);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (RedirectProxy.redirect("onActivityPaused(android.app.Activity)", new Object[]{activity}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$1$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (RedirectProxy.redirect("onActivityStopped(android.app.Activity)", new Object[]{activity}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$1$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (RedirectProxy.redirect("onActivitySaveInstanceState(android.app.Activity,android.os.Bundle)",
                        new Object[]{activity, outState}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$1$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (RedirectProxy.redirect("onActivityDestroyed(android.app.Activity)", new Object[]{activity}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$1$PatchRedirect).isSupport) {
                    return;
                }
            }
        };
    }

    private Application application;

    /**
     * A null application is ignored and leaves any earlier registration in place. The application
     * is stored so that uninit unregisters from the same object.
     */
    public void init(Application application) {
        if (RedirectProxy.redirect("init(android.app.Application)", new Object[]{application}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$PatchRedirect).isSupport) {
            return;
        }
        if (application == null) {
            return;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void uninit() {
        if (RedirectProxy.redirect("uninit()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$PatchRedirect).isSupport) {
            return;
        }
        // Does nothing if init never stored an application. The stored reference is not cleared
        // here, so a later init can register the callbacks again.
        if (application == null) {
            return;
        }
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public boolean getShareScreenFlag() {
        RedirectProxy.Result result = RedirectProxy.redirect("getShareScreenFlag()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return shareScreenFlag;
    }

    /**
     * Only stores the value. Windows already showing keep their current FLAG_SECURE state until
     * their activity resumes again.
     */
    public void setShareScreenFlag(boolean shareScreenFlag) {
        if (RedirectProxy.redirect("setShareScreenFlag(boolean)", new Object[]{new Boolean(shareScreenFlag)}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$PatchRedirect).isSupport) {
            return;
        }
        this.shareScreenFlag = shareScreenFlag;
    }

    /**
     * isDisable true marks the window secure, which blocks screenshots and display on non-secure
     * screens, and false lifts that. Either way the change applies only to this activity's own
     * window and is logged with its class name.
     */
    public void disalbeActivityScreenShot(Activity activity, boolean isDisable) {
        if (RedirectProxy.redirect("disalbeActivityScreenShot(android.app.Activity,boolean)",
                new Object[]{activity, new Boolean(isDisable)}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotControl$PatchRedirect).isSupport) {
            return;
        }
        // A null activity is only logged, and no window is touched.
        if (activity == null) {
            LogMdmUtil.i("ScreenShotControl", "disalbeActivityScreenShot,activity is null");
            return;
        }
        if (isDisable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        LogMdmUtil.i("ScreenShotControl", "disalbeActivityScreenShot,activity: " +
                activity.getClass().getSimpleName() +
                ",isDisable: " + isDisable);
    }

    /*
     * The same controls under the names the MDM code calls them by.
     */
    public void register(Application application) {
        init(application);
    }

    public void unregister() {
        uninit();
    }

    public boolean isScreenShotAllowed() {
        return getShareScreenFlag();
    }

    public boolean isControlEnabled() {
        return getShareScreenFlag();
    }

    public boolean isWpsForbidSystemScreenshot() {
        return getShareScreenFlag();
    }

    public void applyGlobalScreenShot(boolean allowed) {
        setShareScreenFlag(allowed);
    }

    public void applyScreenShot(Activity activity, boolean isDisable) {
        disalbeActivityScreenShot(activity, isDisable);
    }

    public void disableActivityScreenShot(Activity activity, boolean isDisable) {
        disalbeActivityScreenShot(activity, isDisable);
    }

    public void disableScreenShot(Activity activity, boolean isDisable) {
        disalbeActivityScreenShot(activity, isDisable);
    }

    public void setScreenShotForbidden(Activity activity, boolean isDisable) {
        disalbeActivityScreenShot(activity, isDisable);
    }

    public void setSecureFlag(Activity activity, boolean isDisable) {
        disalbeActivityScreenShot(activity, isDisable);
    }

    /**
     * Created once in the constructor and reused, so the same listener object is passed to both
     * register and unregister.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
}
