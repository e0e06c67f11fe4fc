/*
 * Tracks whether the app is in the foreground or background from lifecycle callbacks. ON_START and
 * ON_STOP tell the native login API to switch mode when the SDK is initialized, record the new
 * State, and broadcast it on the default EventBus. One instance is created lazily through the
 * nested Holder and returned by getInstance, and getAppState reads the last recorded State.
 */
package com.huawei.hwmconf.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.eventbus.ApplicationState.State;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.greenrobot.eventbus.EventBus;

public class ApplicationObserver implements LifecycleObserver {
    private static String TAG;
    /**
     * Null until the first ON_START or ON_STOP callback; written only by onForeground and
     * onBackground.
     */
    private State appState;

    /**
     * Holder's static initializer runs on first access to Holder.INSTANCE inside getInstance,
     * after the outer class has already set TAG, so the constructor's log call sees a non-null
     * tag.
     */
    public static class Holder {
        private static ApplicationObserver INSTANCE;

        static {
            // If the redirect reports support, INSTANCE is never assigned and getInstance returns
            // null unless its own redirect answers.
            if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_ApplicationObserver$Holder$PatchRedirect).isSupport) {
                staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
            }
        }

        private Holder() {
            if (RedirectProxy.redirect("ApplicationObserver$Holder()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_ApplicationObserver$Holder$PatchRedirect).isSupport) {
                return;
            }
        }

        private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
            INSTANCE = new ApplicationObserver();
        }
    }

    static {
        // Same pattern for TAG: when redirected, TAG stays null for every later log call.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_ApplicationObserver$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private ApplicationObserver() {
        if (RedirectProxy.redirect("ApplicationObserver()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_ApplicationObserver$PatchRedirect).isSupport) {
            return;
        }
        HCLog.verbose(TAG, "invoke ApplicationObserver constructor");
    }

    public static ApplicationObserver getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_ApplicationObserver$PatchRedirect);
        return result.isSupport ? (ApplicationObserver) result.result : Holder.INSTANCE;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = ApplicationObserver.class.getSimpleName();
    }

    public State getAppState() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAppState()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_ApplicationObserver$PatchRedirect);
        return result.isSupport ? (State) result.result : this.appState;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        if (RedirectProxy.redirect("onBackground()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_ApplicationObserver$PatchRedirect).isSupport) {
            return;
        }
        HCLog.debug(TAG, "onBackground!");
        // Before the SDK is initialized the native switch is skipped and only logged. The state is
        // still updated and posted, so subscribers hear about the change either way.
        if (SdkPreInit.getInstance().isInit()) {
            NativeSDK.getLoginApi().switchToBackground();
        } else {
            HCLog.warn(TAG, " onBackground sdk is not init ");
        }
        this.appState = State.BACKGROUND;
        // The post comes after appState is written, so a subscriber that calls getAppState while
        // handling the event on the posting thread sees the new value.
        EventBus.getDefault().post(new ApplicationState(this.appState));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        if (RedirectProxy.redirect("onForeground()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_ApplicationObserver$PatchRedirect).isSupport) {
            return;
        }
        HCLog.debug(TAG, "onForeground!");
        if (SdkPreInit.getInstance().isInit()) {
            NativeSDK.getLoginApi().switchToForeground();
        } else {
            HCLog.warn(TAG, " onForeground sdk is not init ");
        }
        this.appState = State.FOREGROUND;
        // Mirrors onBackground step for step; only the native call and the State value differ.
        EventBus.getDefault().post(new ApplicationState(this.appState));
    }
}
