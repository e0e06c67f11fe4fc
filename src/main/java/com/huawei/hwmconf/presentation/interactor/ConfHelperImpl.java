/*
 * Connects the in-meeting view to conference SDK notifications: the constructor builds four
 * callback objects (control, state, manager, device) that react to SDK events by updating the
 * InMeetingView, showing toasts, restarting stream scans or changing shared ConfUIConfig flags.
 * The callbacks reach this instance's private fields and methods through the static access$
 * helpers, so state such as the websocket-auth-failure counter persists across events for as long
 * as this helper lives. Every method and initializer first calls RedirectProxy.redirect with its
 * own signature string; when the result reports isSupport, the normal body is skipped and
 * value-returning methods hand back the redirected result instead.
 */
package com.huawei.hwmconf.presentation.interactor;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Toast;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.BgTypeErr;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import java.util.Timer;
import java.util.concurrent.ScheduledExecutorService;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the per-meeting UI state and the SDK callbacks for one InMeetingView; it serves both as
 * the ConfHelper and as an IViewDataObserver.
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {

    static final String TAG = null;

    private static JoinPoint.StaticPart joinPoint0;

    private static JoinPoint.StaticPart joinPoint1;

    private static JoinPoint.StaticPart joinPoint2;

    /**
     * Assigned only at the end of the constructor, after the callbacks are built; the callbacks
     * read it through access$200 when an event arrives, so they see the value set there.
     */
    private InMeetingView inMeetingView;

    private int confHandle;

    private ScheduledExecutorService service;

    private boolean isNeedRestoreView;

    private boolean isNeedCreateFloat;

    private int countDestroy;

    private Timer timer;

    private boolean isVideoConf;

    private boolean isSwitchStart;

    private String switchToast;

    private boolean autoAccept;

    private String liveAddress;

    private boolean isInCloudLive;

    /**
     * Together with the next field this throttles the websocket authentication failure toast: the
     * count is read via access$300 and incremented via access$308, while the time of the last
     * toast is read via access$400 and set via access$402.
     */
    private int showWebSocketAuthFailNumbers;
    private long showWebSocketAuthFailLastTime;

    private ConfCtrlNotifyCallback confCtrlNotifyCallback;

    private ConfStateNotifyCallback confStateNotifyCallback;

    private ConfMgrNotifyCallback confMgrNotifyCallback;

    private ConfDeviceNotifyCallback confDeviceNotifyCallback;

    static {
        // The static initializer runs staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N only when the
        // redirect does not report isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private boolean isStartTimer;

    private ConfHelperStateNotifyCallback confHelperStateNotifyCallback;

    /**
     * Built in the constructor as a lambda that forwards its view and impl arguments to
     * applyStrategy.
     */
    private ConfHelperStrategy confHelperStrategy;

    public ConfHelperImpl(InMeetingView inMeetingView) {
        // If the redirect reports isSupport the constructor returns at once, so none of the
        // defaults below are set and all four callback fields, inMeetingView and the strategy stay
        // null.
        if (RedirectProxy.redirect("ConfHelperImpl(com.huawei.hwmconf.presentation.view.InMeetingView)", new Object[]{inMeetingView}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        isNeedRestoreView = false;
        isNeedCreateFloat = false;
        countDestroy = 0;
        // isVideoConf is the only flag here that starts as true; every other flag and counter
        // starts as false or zero.
        isVideoConf = true;
        isSwitchStart = false;
        isStartTimer = false;
        switchToast = "";
        autoAccept = false;
        liveAddress = "";
        isInCloudLive = false;
        showWebSocketAuthFailNumbers = 0;
        showWebSocketAuthFailLastTime = 0L;
        // Handles conference-control events: breakout connection, websocket authentication
        // failure, role switching and the departure of a specified attendee.
        confCtrlNotifyCallback = new ConfCtrlNotifyCallback() {
            //IGNORE_COLUMN_OVER_LINE@OFF

            {
                // This instance initializer only passes the construction of the callback to
                // RedirectProxy; it has no further body, so isSupport is held in a local and
                // nothing is skipped.
                boolean isSupport = RedirectProxy.redirect("ConfHelperImpl$1(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)", new Object[]{ConfHelperImpl.this}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$1$PatchRedirect).isSupport;
            }

            @Override
            public void onBreakoutConfConnectedNotify(ConfConnectedInfo info) {
                if (RedirectProxy.redirect("onBreakoutConfConnectedNotify(com.huawei.hwmsdk.model.result.ConfConnectedInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(ConfHelperImpl.access$100(), "onBreakoutConfConnectedNotify");
                // Once a breakout conference connects, the toolbar is turned back on, provided the
                // view is still present.
                if (ConfHelperImpl.access$200(ConfHelperImpl.this) != null) {
                    ConfHelperImpl.access$200(ConfHelperImpl.this).setConfToolbarEnable(true);
                }
            }

            @Override
            public void onWebsocketAuthFail() {
                if (RedirectProxy.redirect("onWebsocketAuthFail()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                // 鉴权失败提示最多显示三次，两次之间至少间隔一分钟
                if (NativeSDK.getConfMgrApi().isInConf() && ConfHelperImpl.access$300(ConfHelperImpl.this) < 3
                        && System.currentTimeMillis() - ConfHelperImpl.access$400(ConfHelperImpl.this) > 60000L) {
                    // The timestamp is recorded before the counter and the toast, so the
                    // one-minute spacing applies even when the view is null. Example: first
                    // failure with last time 0 passes, count becomes 1; a failure 30 s later fails
                    // the 60000 ms test; one at 61 s passes, count 2; after the third toast the
                    // count of 3 blocks every later one. Nothing happens when not in a conference.
                    ConfHelperImpl.access$402(ConfHelperImpl.this, System.currentTimeMillis());
                    ConfHelperImpl.access$308(ConfHelperImpl.this);
                    if (ConfHelperImpl.access$200(ConfHelperImpl.this) != null) {
                        // The toast text is the generic operation-failed string resource, shown
                        // long and centred.
                        String illegalState = Utils.getResContext().getString(R.string.hwmconf_lang_venue_control_operation_failed);
                        ConfHelperImpl.access$200(ConfHelperImpl.this).showToast(illegalState, Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                    // The count is logged after the increment, so it gives the number of toasts
                    // shown so far, 1 to 3.
                    HCLog.warn(ConfHelperImpl.access$100(), " onWebsocketAuthFail, times:" + ConfHelperImpl.access$300(ConfHelperImpl.this));
                }
            }

            @Override
            public void onSwitchRoleNotify(SwitchRoleInfo info) {
                if (RedirectProxy.redirect("onSwitchRoleNotify(com.huawei.hwmsdk.model.result.SwitchRoleInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                // A null info is ignored; otherwise only its status is forwarded to
                // handleSwitchRoleNotify via access$000.
                if (info != null) {
                    ConfHelperImpl.access$000(ConfHelperImpl.this, info.getStatus());
                }
            }

            @Override
            public void onSpecifiedAttendeeLeaveNotify(int attendeeId) {

                if (RedirectProxy.redirect("onSpecifiedAttendeeLeaveNotify(int)", new Object[]{new Integer(attendeeId)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(ConfHelperImpl.access$100(), "Specified Attendee Leave");

                // In video float mode this returns before any scan so the float window handles the
                // departure; none of the code below runs.
                if (FloatWindowsManager.getInstance().isVideoFloatMode()) {
                    HCLog.info(ConfHelperImpl.access$100(), "now isVideoFloatMode, do not send ScanRequest, let float window deal with it");
                    return;
                }
                BaseFragment currentFragment = ConfHelperImpl.access$200(ConfHelperImpl.this).getCurrentFragment();
                // Only large-video, data and audience-speaker fragments count as stream views; for
                // any other current fragment no scan is started.
                boolean isStreamView = currentFragment instanceof LargeVideoFragment
                        || currentFragment instanceof DataFragment
                        || currentFragment instanceof AudienceSpeakerFragment;

                HCLog.info(ConfHelperImpl.access$100(), "isStreamView" + isStreamView + "; currentFragment:" + currentFragment);
                if (ConfHelperImpl.access$200(ConfHelperImpl.this) != null && isStreamView) {
                    HCLog.info(ConfHelperImpl.access$100(), "startMultiStreamScanRequest in confHelperImpl");
                    // The watch-lock user id is reset to 0 before the scan is restarted with the
                    // view pager's current item as the page index.
                    ConfUIConfig.getInstance().setWatchLockUserId(0);
                    ConfHelperImpl.access$200(ConfHelperImpl.this).startMultiStreamScanRequest(ConfHelperImpl.access$200(ConfHelperImpl.this).getViewPageCurrentItem());
                }
            }

            // Each hotfixCallSuper__ method calls the superclass version of the matching override
            // directly, giving access to the parent behavior that the override replaces.
            @CallSuper
            public void hotfixCallSuper__onBreakoutConfConnectedNotify(ConfConnectedInfo info) {
                super.onBreakoutConfConnectedNotify(info);
            }

            @CallSuper
            public void hotfixCallSuper__onSpecifiedAttendeeLeaveNotify(int attendeeId) {
                super.onSpecifiedAttendeeLeaveNotify(attendeeId);
            }

            @CallSuper
            public void hotfixCallSuper__onSwitchRoleNotify(SwitchRoleInfo info) {
                super.onSwitchRoleNotify(info);
            }

            @CallSuper
            public void hotfixCallSuper__onWebsocketAuthFail() {
                super.onWebsocketAuthFail();
            }

            //IGNORE_COLUMN_OVER_LINE@ON
        };

        // Watches attendee counts to move a waiting point-to-point conference into its active
        // state.
        confStateNotifyCallback = new ConfStateNotifyCallback() {
//IGNORE_COLUMN_OVER_LINE@OFF

            {
                boolean isSupport = RedirectProxy.redirect("ConfHelperImpl$2(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)", new Object[]{ConfHelperImpl.this}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$2$PatchRedirect).isSupport;
            }

            /**
             * 等待中的P2P会议有多于一人在线时，结束等待并按P2P会议处理
             *
             * @param info 与会者数量信息
             */
            @Override
            public void onConfAttendeeSizeChanged(AttendeeSizeInfo info) {
                if (RedirectProxy.redirect("onConfAttendeeSizeChanged(com.huawei.hwmsdk.model.result.AttendeeSizeInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$2$PatchRedirect).isSupport) {
                    return;
                }
                // A null info means there are no counts to compare, so the notification is
                // dropped.
                if (info == null) {
                    return;
                }

                // Audio and video attendees are summed; for example one audio and one video
                // attendee give 2, which passes the test below, while a lone participant gives 1
                // and does not.
                int onlineSize = info.getAudioAttendeeSize() + info.getVideoAttendeeSize();

                boolean isP2pConf = ConfUIConfig.getInstance().isP2PConf();
                boolean isWaitingP2pConf = ConfUIConfig.getInstance().isWaitingP2PConf();

                // All three conditions are required: more than one person online, the conference
                // is P2P, and it is still marked as waiting.
                if (onlineSize > 1 && isP2pConf && isWaitingP2pConf) {
                    //p2p conference call out to p2p conf
                    HCLog.info(ConfHelperImpl.access$100(), " onConfAttendeeSizeChanged in p2p conf condition ");
                    // Clearing the waiting flag first makes every later size change fail the
                    // condition above, so access$500 with false and the foreground service start
                    // happen once per waiting period.
                    ConfUIConfig.getInstance().setWaitingP2PConf(false);
                    ConfHelperImpl.access$500(ConfHelperImpl.this, false);
                    ForegroundServiceUtil.startForegroundService(Utils.getApp());
                }

                //IGNORE_COLUMN_OVER_LINE@ON
            }

            @CallSuper
            public void hotfixCallSuper__onConfAttendeeSizeChanged(AttendeeSizeInfo info) {
                super.onConfAttendeeSizeChanged(info);
            }
        };

        // Handles conference-manager events: waiting-room changes, conference connection,
        // anonymous-join logout and rejoin after a drop.
        confMgrNotifyCallback = new ConfMgrNotifyCallback() {

            //IGNORE_COLUMN_OVER_LINE@OFF
            {
                boolean isSupport = RedirectProxy.redirect("ConfHelperImpl$3(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)", new Object[]{ConfHelperImpl.this}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$3$PatchRedirect).isSupport;
            }

            @Override
            public void onWaitingRoomInfoNotify(WaitingRoomInfo info) {
                if (RedirectProxy.redirect("onWaitingRoomInfoNotify(com.huawei.hwmsdk.model.result.WaitingRoomInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                //等待室信息变化时刷新会议信息
                if (ConfHelperImpl.access$200(ConfHelperImpl.this) != null) {
                    // The meeting info is fetched fresh from the SDK state API on each
                    // waiting-room change instead of being built from the notification's info
                    // argument.
                    ConfHelperImpl.access$200(ConfHelperImpl.this).updateMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
                }
            }


            /**
             * 会议连接成功的通知，非P2P会议时处理呼叫转会议
             *
             * @param info 会议连接信息
             */
            @Override
            public void onConfConnectedNotify(ConfConnectedInfo info) {
                if (RedirectProxy.redirect("onConfConnectedNotify(com.huawei.hwmsdk.model.result.ConfConnectedInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                // Only non-P2P conferences pass info's call-transfer flag to access$500 here; P2P
                // conferences reach access$500 through the attendee-size path with false instead.
                // info is read without a null check, so the SDK must deliver a non-null value.
                if (!ConfUIConfig.getInstance().isP2PConf()) {
                    ConfHelperImpl.access$500(ConfHelperImpl.this, info.getIsCallTransConf());
                }
            }

            /**
             * 设置为匿名入会时，入会终止时回调
             */
            @Override
            public void onAnonyJoinConfLogoutNotify(SDKERR sdkerr, String s) {
                if (RedirectProxy.redirect("onAnonyJoinConfLogoutNotify(com.huawei.hwmsdk.enums.SDKERR,java.lang.String)", new Object[]{sdkerr, s}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                // Both the error code and the string are ignored; every such logout triggers the
                // same access$600 handling.
                ConfHelperImpl.access$600(ConfHelperImpl.this);
            }

            /**
             * 会议中掉线重连的通知
             */
            @Override
            public void onStartReJoinConfNotify(LeaveConfMode mode) {
                if (RedirectProxy.redirect("onStartReJoinConfNotify(com.huawei.hwmsdk.enums.LeaveConfMode)", new Object[]{mode}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$3$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(ConfHelperImpl.access$100(), "onStartReJoinConfNotify LeaveConfMode : " + mode);
                // A null mode is logged and then dropped; otherwise its integer value, not the
                // enum, is passed to access$700.
                if (mode != null) {
                    ConfHelperImpl.access$700(ConfHelperImpl.this, mode.getValue());
                }

                //IGNORE_COLUMN_OVER_LINE@ON
            }

            @CallSuper
            public void hotfixCallSuper__onAnonyJoinConfLogoutNotify(SDKERR sdkerr, String s) {
                super.onAnonyJoinConfLogoutNotify(sdkerr, s);
            }

            @CallSuper
            public void hotfixCallSuper__onConfConnectedNotify(ConfConnectedInfo info) {
                super.onConfConnectedNotify(info);
            }

            @CallSuper
            public void hotfixCallSuper__onStartReJoinConfNotify(LeaveConfMode mode) {
                super.onStartReJoinConfNotify(mode);
            }

            @CallSuper
            public void hotfixCallSuper__onWaitingRoomInfoNotify(WaitingRoomInfo info) {
                super.onWaitingRoomInfoNotify(info);
            }

        };

        // Handles device events: microphone state changes and virtual background errors.
        confDeviceNotifyCallback = new ConfDeviceNotifyCallback() {

            //IGNORE_COLUMN_OVER_LINE@OFF
            {
                boolean isSupport = RedirectProxy.redirect("ConfHelperImpl$4(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)", new Object[]{ConfHelperImpl.this}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$4$PatchRedirect).isSupport;
            }

            @Override
            public void onMicStateChanged(boolean isOn) {
                if (RedirectProxy.redirect("onMicStateChanged(boolean)", new Object[]{new Boolean(isOn)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(ConfHelperImpl.access$100(), " onMicStateChanged isOn: " + isOn);
                if (ConfHelperImpl.access$200(ConfHelperImpl.this) != null) {
                    // The view receives the negation of the state: a microphone reported on gives
                    // false, one reported off gives true.
                    ConfHelperImpl.access$200(ConfHelperImpl.this).updateMicBtn(!isOn);
                }
            }

            @Override
            public void onVirtualBackgroundErrorNotify(BgTypeErr err) {
                if (RedirectProxy.redirect("onVirtualBackgroundErrorNotify(com.huawei.hwmsdk.enums.BgTypeErr)", new Object[]{err}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$4$PatchRedirect).isSupport) {
                    return;
                }
                // err is dereferenced for this log line before any other use, so the SDK must pass
                // a non-null value.
                HCLog.info(ConfHelperImpl.access$100(), "onVirtualBackgroundErrorNotify is " + err.toString());
                // The error is turned into user-facing tip text by VirtualBackgroundUtils, then
                // shown for 2000 as the duration argument, centred, when a view is present.
                String errorStatusTips = VirtualBackgroundUtils.handleVirtualBackgroundErrorNotify(err);
                if (ConfHelperImpl.access$200(ConfHelperImpl.this) != null) {
                    ConfHelperImpl.access$200(ConfHelperImpl.this).showToast(errorStatusTips, 2000, Gravity.CENTER);
                }
            }

            @CallSuper
            public void hotfixCallSuper__onMicStateChanged(boolean isOn) {
                super.onMicStateChanged(isOn);
            }

            @CallSuper
            public void hotfixCallSuper__onVirtualBackgroundErrorNotify(BgTypeErr err) {
                super.onVirtualBackgroundErrorNotify(err);
            }
            //IGNORE_COLUMN_OVER_LINE@ON

        };
        this.inMeetingView = inMeetingView;
        confHelperStateNotifyCallback = new ConfHelperStateNotifyCallback(this.inMeetingView);
        // The strategy lambda keeps no state of its own; every call goes to applyStrategy with the
        // arguments it receives.
        confHelperStrategy = (view, impl) -> {
            applyStrategy(view, impl);
        };
    }

    /**
     * Static bridge so the control callback can reach handleSwitchRoleNotify; it does nothing if
     * the redirect reports isSupport.
     */
    static void access$000(ConfHelperImpl impl, SwitchRoleStatusType type) {
        if (RedirectProxy.redirect("access$000(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl,com.huawei.hwmsdk.enums.SwitchRoleStatusType)", new Object[]{impl, type}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        impl.handleSwitchRoleNotify(type);
    }

    /**
     * Every log call in the callbacks gets its tag here: the redirected string when isSupport is
     * reported, otherwise TAG.
     */
    static String access$100() {
        RedirectProxy.Result result = RedirectProxy.redirect("access$100()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return TAG;
    }

    /**
     * Reads isNeedCreateFloat for code outside this instance's own methods, or returns the
     * redirected boolean instead.
     */
    static boolean access$1000(ConfHelperImpl impl) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1000(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)", new Object[]{impl}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return impl.isNeedCreateFloat;
    }

    /**
     * Writes isNeedCreateFloat and returns the value it stored, so the assignment can sit inside
     * an expression; when redirected, the field is left unchanged and the redirected boolean is
     * returned.
     */
    static boolean access$1002(ConfHelperImpl impl, boolean isNeedCreateFloat) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1002(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl,boolean)", new Object[]{impl, new Boolean(isNeedCreateFloat)}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        impl.isNeedCreateFloat = isNeedCreateFloat;
        return isNeedCreateFloat;
    }

    /**
     * Static bridge to doLeaveConf, passing the dialog through unchanged.
     */
    static void access$1100(ConfHelperImpl impl, Dialog dialog) {
        if (RedirectProxy.redirect("access$1100(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl,android.app.Dialog)", new Object[]{impl, dialog}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        impl.doLeaveConf(dialog);
    }

    /**
     * Reads isInCloudLive, which the constructor sets to false, or returns the redirected boolean
     * instead.
     */
    static boolean access$1200(ConfHelperImpl impl) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1200(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)", new Object[]{impl}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return impl.isInCloudLive;
    }

    /**
     * Reads isSwitchStart, which the constructor sets to false, or returns the redirected boolean
     * instead.
     */
    static boolean access$1300(ConfHelperImpl impl) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1300(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)", new Object[]{impl}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return impl.isSwitchStart;
    }
}
