/*
 * Decides whether the in-meeting screen may be captured and applies that decision through the
 * view's preventScreenShot or enableScreenShot. A single flag records whether the conference
 * itself forbids screenshots; it is seeded from conference state at construction and updated by a
 * state callback. Three SDK callbacks and an EventBus subscription trigger re-evaluation on flag
 * changes, screen share start and stop, and data share receive or stop. addListener attaches them
 * and removeListener detaches them, while the owning screen calls onPageSelected and onResume.
 * Each evaluation is forced or plain, and a plain one is skipped while the conference forbids
 * screenshots.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.view.InMeetingBaseView;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InformationSecurityHelperImpl implements InformationSecurityHelper {
    private static final String TAG = "InformationSecurityHelperImpl";
    /**
     * This flag is read from NativeSDK once in the constructor and afterwards changed only by
     * onConfForbiddenScreenShotsChanged. While it is true, isNeedDisableScreenShots returns true
     * regardless of any other state.
     */
    private boolean isConfForbiddenScreenShots;
    private InMeetingView mInMeetingView;
    /**
     * The three callbacks are built in the constructor but do nothing until addListener registers
     * them with the SDK. Creating this object alone therefore never triggers an update.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback;
    private PrivateDataConfNotifyCallback mPrivateDataConfNotifyCallback;
    private ConfShareNotifyCallback mConfShareNotifyCallback;

    public InformationSecurityHelperImpl(InMeetingView inMeetingView) {
        if (RedirectProxy.redirect("InformationSecurityHelperImpl(com.huawei.hwmconf.presentation.view.InMeetingView)",
                new Object[]{inMeetingView}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Each anonymous class's initializer block calls the redirect only for its side effect;
        // the isSupport value it gets is discarded.
        this.mConfStateNotifyCallback = new ConfStateNotifyCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("InformationSecurityHelperImpl$1(com.huawei.hwmconf.presentation.interactor.InformationSecurityHelperImpl)", new Object[]{InformationSecurityHelperImpl.this}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$1$PatchRedirect).isSupport;
            }

            @Override
            public void onConfForbiddenScreenShotsChanged(boolean forbidScreenShots) {
                if (RedirectProxy.redirect("onConfForbiddenScreenShotsChanged(boolean)", new Object[]{new Boolean(forbidScreenShots)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(InformationSecurityHelperImpl.TAG, " onConfForbiddenScreenShotsChanged forbidScreenShots: " + forbidScreenShots);
                // The flag is stored first so that isNeedDisableScreenShots sees the new value.
                // The update is forced because a plain update returns early once the flag is true,
                // which would leave capture enabled after the conference starts forbidding it.
                InformationSecurityHelperImpl.this.isConfForbiddenScreenShots = forbidScreenShots;
                InformationSecurityHelperImpl.this.forceUpdateForbiddenScreenShotsStatus();
            }

            // Lets a hotfix patch reach the superclass implementation.
            @CallSuper
            public void hotfixCallSuper__onConfForbiddenScreenShotsChanged(boolean forbidScreenShots) {
                super.onConfForbiddenScreenShotsChanged(forbidScreenShots);
            }
        };
        this.mPrivateDataConfNotifyCallback = new PrivateDataConfNotifyCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("InformationSecurityHelperImpl$2(com.huawei.hwmconf.presentation.interactor.InformationSecurityHelperImpl)", new Object[]{InformationSecurityHelperImpl.this}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$2$PatchRedirect).isSupport;
            }

            @Override
            public void onScreenShareStarted() {
                if (RedirectProxy.redirect("onScreenShareStarted()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$2$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(InformationSecurityHelperImpl.TAG, " onScreenShareStarted ");
                // The update is forced so the decision is redone even while the conference forbids
                // screenshots. With the flag false and local sharing active,
                // isNeedDisableScreenShots returns false and capture is enabled.
                InformationSecurityHelperImpl.this.forceUpdateForbiddenScreenShotsStatus();
            }

            // Lets a hotfix patch reach the superclass implementation.
            @CallSuper
            public void hotfixCallSuper__onScreenShareStarted() {
                super.onScreenShareStarted();
            }
        };
        this.mConfShareNotifyCallback = new ConfShareNotifyCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("InformationSecurityHelperImpl$3(com.huawei.hwmconf.presentation.interactor.InformationSecurityHelperImpl)", new Object[]{InformationSecurityHelperImpl.this}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$3$PatchRedirect).isSupport;
            }

            @Override
            public void onSharingStoppedNotify(SharingStopReason sharingStopReason) {
                if (RedirectProxy.redirect("onSharingStoppedNotify(com.huawei.hwmsdk.enums.SharingStopReason)", new Object[]{sharingStopReason}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(InformationSecurityHelperImpl.TAG, " onSharingStoppedNotify reason: " + sharingStopReason);
                // This re-evaluation is forced. The stop reason is only logged and does not affect
                // the outcome.
                InformationSecurityHelperImpl.this.forceUpdateForbiddenScreenShotsStatus();
            }

            // Lets a hotfix patch reach the superclass implementation.
            @CallSuper
            public void hotfixCallSuper__onSharingStoppedNotify(SharingStopReason sharingStopReason) {
                super.onSharingStoppedNotify(sharingStopReason);
            }
        };
        this.mInMeetingView = inMeetingView;
        // The starting value comes from the SDK at construction time. If the setting changes
        // before addListener registers the callback, this copy keeps the old value until a later
        // notification arrives.
        this.isConfForbiddenScreenShots = NativeSDK.getConfStateApi().getConfForbiddenScreenShots();
        HCLog.info(TAG, " new InformationSecurityHelperImpl: " + this + " isConfForbiddenScreenShots: " + this.isConfForbiddenScreenShots);
    }

    /**
     * Evaluates against the page currently shown and bypasses the early return that plain updates
     * take while the conference forbids screenshots.
     */
    private void forceUpdateForbiddenScreenShotsStatus() {
        if (RedirectProxy.redirect("forceUpdateForbiddenScreenShotsStatus()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        updateForbiddenScreenShotsStatus(hasDataView(), true);
    }

    /**
     * A DataFragment or AudienceSpeakerFragment counts as showing shared data. A null view, a null
     * fragment (instanceof is false for null) or any other fragment gives false.
     */
    private boolean hasDataView() {
        RedirectProxy.Result result = RedirectProxy.redirect("hasDataView()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean hasDataView = false;
        if (this.mInMeetingView != null) {
            BaseFragment currentFragment = this.mInMeetingView.getCurrentFragment();
            if (currentFragment instanceof DataFragment) {
                hasDataView = true;
            } else if (currentFragment instanceof AudienceSpeakerFragment) {
                hasDataView = true;
            }
        }
        return hasDataView;
    }

    /**
     * The checks run in a fixed order, and the first that applies decides. A forbidding conference
     * gives true, local screen sharing gives false, and a watching status other than RECV gives
     * false. Missing watermark support gives false, and otherwise the hasDataView argument is
     * returned. Example: flag false, no local share, status RECV, watermark supported and a
     * DataFragment on screen give true, so capture is blocked. Selecting a non-data page in the
     * same state gives false.
     */
    private boolean isNeedDisableScreenShots(boolean hasDataView) {
        RedirectProxy.Result result = RedirectProxy.redirect("isNeedDisableScreenShots(boolean)",
                new Object[]{new Boolean(hasDataView)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (this.isConfForbiddenScreenShots) {
            return true;
        }
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            return false;
        }
        if (NativeSDK.getConfShareApi().getWatchingShareStatus() != ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
            return false;
        }
        if (!NativeSDK.getConfStateApi().getConfSupportWatermark()) {
            return false;
        }
        return hasDataView;
    }

    /**
     * This is the plain update for the page on screen, used by onPageSelected and by a STOP data
     * share event.
     */
    private void updateForbiddenScreenShotsStatus() {
        if (RedirectProxy.redirect("updateForbiddenScreenShotsStatus()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        updateForbiddenScreenShotsStatus(hasDataView(), false);
    }

    /**
     * Every update runs through here: two guards may end it early, then the decision is computed
     * and applied to the view.
     */
    private void updateForbiddenScreenShotsStatus(boolean hasDataView, boolean isForceUpdate) {
        if (RedirectProxy.redirect("updateForbiddenScreenShotsStatus(boolean,boolean)",
                new Object[]{new Boolean(hasDataView), new Boolean(isForceUpdate)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        boolean isConfForbiddenScreenShots = this.isConfForbiddenScreenShots;
        // While the conference forbids screenshots, only forced updates get past this point. Plain
        // updates leave in place whatever the last forced update applied.
        if (isConfForbiddenScreenShots && !isForceUpdate) {
            HCLog.info(TAG, " updateForbiddenScreenShotsStatus conf is forbid screenshots and not force update ");
            return;
        }
        // When the conference does not forbid screenshots and the screen share notification handle
        // reports third-party screenshot control, nothing is applied. This holds even for a forced
        // update.
        if (!isConfForbiddenScreenShots && ConfUI.getScreenShareNotificationHandle().isThirdPartyControlScreenshot()) {
            HCLog.info(TAG, " updateForbiddenScreenShotsStatus conf is not forbid screenshots and third party control screen shot ");
            return;
        }
        // The decision is computed before the null-view check below. Its SDK queries therefore run
        // even when there is no view to apply the result to.
        boolean needDisableScreenShots = isNeedDisableScreenShots(hasDataView);
        HCLog.info(TAG, " updateForbiddenScreenShotsStatus isConfForbiddenScreenShots: " + this.isConfForbiddenScreenShots
                + " isNeedDisableScreenShots: " + needDisableScreenShots);
        // The InMeetingView is held through its InMeetingBaseView supertype, which is where
        // preventScreenShot and enableScreenShot are called.
        InMeetingBaseView inMeetingView = this.mInMeetingView;
        if (inMeetingView == null) {
            HCLog.error(TAG, " updateForbiddenScreenShotsStatus mInMeetingView is null ");
            return;
        }
        // Each update that reaches this point sets capture one way or the other, so the most
        // recent applied update decides the state.
        if (needDisableScreenShots) {
            inMeetingView.preventScreenShot();
        } else {
            inMeetingView.enableScreenShot();
        }
    }

    @Override
    public void addListener() {
        if (RedirectProxy.redirect("addListener()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The SDK callbacks are added without a duplicate check. Only the EventBus registration is
        // guarded, because EventBus throws when the same subscriber registers twice.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(this.mConfStateNotifyCallback);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(this.mConfShareNotifyCallback);
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(this.mPrivateDataConfNotifyCallback);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        if (RedirectProxy.redirect("onPageSelected(int)", new Object[]{new Integer(arg0)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The page index is only logged; the decision reads the view's current fragment instead.
        // As a plain update, it changes nothing while the conference forbids screenshots.
        HCLog.info(TAG, " onPageSelected arg0: " + arg0);
        updateForbiddenScreenShotsStatus();
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onResume ");
        // The update is forced, so returning to the screen reapplies the decision even while the
        // conference forbids screenshots.
        forceUpdateForbiddenScreenShotsStatus();
    }

    @Override
    public void removeListener() {
        if (RedirectProxy.redirect("removeListener()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Removes the same callback objects that addListener added. EventBus is unregistered
        // without the isRegistered check used when registering.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(this.mConfStateNotifyCallback);
        NativeSDK.getConfShareApi().removeConfShareNotifyCallback(this.mConfShareNotifyCallback);
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(this.mPrivateDataConfNotifyCallback);
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this event on the main thread, whichever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(DataShareState dataShareState) {
        if (RedirectProxy.redirect("subscribeDataShareState(com.huawei.hwmconf.presentation.eventbus.DataShareState)",
                new Object[]{dataShareState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InformationSecurityHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " subscribeDataShareState dataShareState: " + dataShareState);
        // RECV passes true for hasDataView instead of reading the fragment, so received data
        // counts as visible on any page, though the SDK status checks still apply. STOP recomputes
        // from the current fragment, and any other state is ignored. Both updates are plain, so
        // neither changes anything while the conference forbids screenshots.
        if (dataShareState.getState() == DataShareState.State.RECV) {
            updateForbiddenScreenShotsStatus(true, false);
        } else if (dataShareState.getState() == DataShareState.State.STOP) {
            updateForbiddenScreenShotsStatus();
        }
    }
}
