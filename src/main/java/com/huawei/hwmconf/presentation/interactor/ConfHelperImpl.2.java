/*
 * Implements conference helper actions for the in-meeting screen: accepting an incoming conference
 * with the local camera and mic defaults, leaving or ending a meeting and routing away afterwards,
 * building popup menu items, cancelling a timer, and setting up video rendering from saved
 * incoming-call data. Every method first passes its signature string and arguments to
 * RedirectProxy.redirect; when the returned result has isSupport set, the method returns at once
 * (or returns the redirected value) and none of the code below runs. End-of-meeting results arrive
 * asynchronously through an SdkCallback, so teardown happens in the callback rather than in
 * endConf itself.
 */
package com.huawei.hwmconf.presentation.interactor;
import android.app.Dialog;

import com.huawei.cloudlink.permission.R;
import com.huawei.framework.access.core.gateway.RequestLimitHandler;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmconf.presentation.eventbus.LeaveOrEndConfActivelyState;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakOutConfHelper;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

/**
 * Conference helper implementation.
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {
    static final String TAG = null;

    /**
     * View used by endConf to show the timeout toast, so it must be set before an end request can
     * time out.
     */
    private InMeetingView inMeetingView;

    /**
     * Timer and isStartTimer change together; cancelTimer clears both.
     */
    private Timer timer;
    private boolean isStartTimer;
    private int countDestroy;
    private int showWebSocketAuthFailNumbers;
    private long showWebSocketAuthFailLastTime;
    private ConfHelperStateNotifyCallback confHelperStateNotifyCallback;

    private String switchToast;
    private boolean isVideoConf = false;

    /**
     * Accepts the conference by combining the caller's isVideo and isCamOn choices with the stored
     * camera and mic settings.
     */
    private void doAcceptConf(final boolean isVideo, Boolean isCamOn) {
        if (RedirectProxy.redirect("doAcceptConf(boolean,java.lang.Boolean)", new Object[]{new Boolean(isVideo), isCamOn}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " doAcceptConf isVideo : " + isVideo + " , isCamOn : " + isCamOn);
        // 结合本地摄像头、麦克风的默认设置接听
        Observable.zip(HWMBizSdk.getConfSysDaoApi().isTurnOnCamera(),
                HWMBizSdk.getConfSysDaoApi().isTurnOnMic(),
                (cameraOn, micOn) -> acceptWithDeviceSettings(isCamOn, isVideo, cameraOn, micOn)).subscribe(
                    result -> {
                        // The subscriber only logs, because the accept itself runs inside the zip
                        // function.
                        if (RedirectProxy.redirect("lambda$doAcceptConf$9(java.lang.Boolean)", new Object[]{result}, null,
                                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.info(TAG, "doAcceptConf");
                    },
                    e -> {
                        if (RedirectProxy.redirect("lambda$doAcceptConf$10(java.lang.Throwable)", new Object[]{e}, null,
                                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.error(TAG, e.toString());
                    });
    }

    /**
     * Leaves the meeting from a dialog: it handles anonymous error info first, then dismisses the
     * dialog, then routes away with code 0 and an empty string. The dialog must not be null.
     */
    final void doLeaveConf(Dialog dialog) {
        if (RedirectProxy.redirect("doLeaveConf(android.app.Dialog)", new Object[]{dialog}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfUI.getInstance();
        ConfUI.getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(false);
        dialog.dismiss();
        goRouteOtherActivity(0, "");
    }

    /**
     * Sends the end-conference request and posts LeaveOrEndConfActivelyState straight away, before
     * the SDK reports success or failure.
     */
    private void endConf() {
        if (RedirectProxy.redirect("endConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " endConf ");
        NativeSDK.getConfCtrlApi().endConf(new SdkCallback<Void>() {
            {
                // The initializer passes the outer instance to the redirect proxy and ignores the
                // result.
                RedirectProxy.redirect("ConfHelperImpl$9(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$9$PatchRedirect);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$9$PatchRedirect).isSupport) {
                    return;
                }
                // The failure is recorded with the SDK error value before any branch, so even a
                // timeout is reported.
                Foundation.getUTHandle().addUTLeaveConf(sdkerr.getValue(), true);
                // On a timeout the user stays in the meeting: a toast asks them to retry and no
                // teardown runs.
                if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    // The retry message is formatted with the localized exit label as its
                    // argument.
                    String toast = String.format(Utils.getResContext()
                            .getString(R.string.hwmconf_operation_time_out_try_again),
                            Utils.getResContext().getString(R.string.hwmconf_exit));
                    inMeetingView.showToast(toast, 2000, 17);
                    return;
                }
                // A 429 error also notifies the request limiter, then falls through to the same
                // teardown as other errors.
                if (ServerException.isHttpError429(sdkerr)) {
                    RequestLimitHandler.getInstance().onTooManyRequests();
                }
                // Apart from timeouts, failures tear down like success: stop the foreground
                // service, route away with a null string, and clear UI resources.
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                goRouteOtherActivity(0, null);
                ConfUIConfig.getInstance().clearConfUIResource();
            }

            @Override
            public void onSuccess(Void result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$9$PatchRedirect).isSupport) {
                    return;
                }
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                // Runs a callable on the computation scheduler that yields TRUE unless redirected;
                // the result is only logged.
                Observable.fromCallable(() -> {
                    RedirectProxy.Result redirectResult = RedirectProxy.redirect("lambda$onSuccess$0()", new Object[0], null,
                            RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$9$PatchRedirect);
                    if (redirectResult.isSupport) {
                        return (Boolean) redirectResult.result;
                    }
                    return Boolean.TRUE;
                }).subscribeOn(Schedulers.computation()).subscribe(inCall -> {
                    if (RedirectProxy.redirect("lambda$onSuccess$1(java.lang.Boolean)", new Object[]{inCall}, null,
                            RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$9$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.info(TAG, "setInCall: " + String.valueOf(inCall));
                }, e -> {
                    if (RedirectProxy.redirect("lambda$onSuccess$2(java.lang.Throwable)", new Object[]{e}, null,
                            RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$9$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, e.toString());
                });
                // Routing and resource clearing run right after the background work is subscribed,
                // without waiting for its result.
                goRouteOtherActivity(0, "");
                ConfUIConfig.getInstance().clearConfUIResource();
            }
        });
        EventBus.getDefault().post(new LeaveOrEndConfActivelyState());
    }

    /**
     * Width available for bottom tips: the screen's short edge minus 236 dp converted to pixels.
     * For example, a 1080 px short edge at density 3 gives 1080 − 708 = 372 px.
     */
    private int getMaxWidthOfBottomTips() {
        RedirectProxy.Result result = RedirectProxy.redirect("getMaxWidthOfBottomTips()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return LayoutUtil.getScreenShortEdge(Utils.getResContext()) - DensityUtil.dp2px(236.0F);
    }

    private void backToMainConf() {
        if (RedirectProxy.redirect("backToMainConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        BreakOutConfHelper.backToMainConf();
    }

    /**
     * Appends a popup item for each menu entry to items and does nothing when icons is null.
     */
    private void buildPopWindowItem(List<PopWindowItem> items, List<IConfMenu> icons) {
        if (RedirectProxy.redirect("buildPopWindowItem(java.util.List,java.util.List)", new Object[]{items, icons}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (icons != null) {
            for (IConfMenu menu : icons) {
                // 加密通话时不显示转移主持人并离会
                if (menu.getId() == com.huawei.hwmmobileconfui.R.id.hwmconf_ctrl_trans_chair_and_leave_conf) {
                    if (ConfUIConfig.getInstance().isEncryptCall()) {
                        continue;
                    }
                }
                // State-aware menus are added only if isVisible returns true for a freshly
                // created, empty AttendeeInfo; all other menus are always added.
                if (menu instanceof IConfMenuWithState) {
                    AttendeeInfo attendeeInfo = new AttendeeInfo();
                    if (((IConfMenuWithState) menu).isVisible(attendeeInfo)) {
                        items.add(buildPopWindowItem(menu));
                    }
                } else {
                    items.add(buildPopWindowItem(menu));
                }
            }
        }
    }

    /**
     * Clears the flag before cancelling, and drops the reference because a cancelled
     * java.util.Timer cannot schedule again, so a new one is needed next time.
     */
    private void cancelTimer() {
        if (RedirectProxy.redirect("cancelTimer()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        isStartTimer = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 视频渲染未初始化时，按备份的来电信息初始化
    private void checkVideoWindows() {
        if (RedirectProxy.redirect("checkVideoWindows()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Does nothing if video rendering is already initialized, so repeated calls are harmless.
        if (!RenderManager.getIns().isVideoInit()) {
            ConfIncomingInfo confIncomingInfoBackup = ConfUIConfig.getInstance().getConfIncomingInfoBackup();
            if (confIncomingInfoBackup != null) {
                HCLog.info(TAG, "RenderManager init");
                // Rendering is initialized, using the backup's server type, only for a video
                // conference; other media types and a missing backup are only logged.
                if (confIncomingInfoBackup.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
                    RenderManager.getIns().initVideoRender(Utils.getApp(), confIncomingInfoBackup.getConfServerType());
                } else {
                    HCLog.info(TAG, "not video conf");
                }
            } else {
                HCLog.info(TAG, "getConfIncomingInfoBackup null");
            }
        }
    }

}
