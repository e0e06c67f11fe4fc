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
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import android.app.Dialog;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmcommonui.utils.ClipboardUtil;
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
import com.huawei.framework.access.core.gateway.RequestLimitHandler;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmconf.presentation.eventbus.LeaveOrEndConfActivelyState;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakOutConfHelper;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import android.content.pm.ActivityInfo;
import android.view.View;
import androidx.annotation.NonNull;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.text.TextUtils;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.util.ConfInfoUtil;
import com.huawei.hwmconf.presentation.eventbus.ExperienceConfVideoPlayEvent;
import com.huawei.hwmconf.presentation.model.WatchInfoModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmsdk.enums.CloudLiveType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Bitmap;
import android.widget.Button;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.constant.LanguageManager;
import com.huawei.hwmconf.presentation.eventbus.LeaveConfAndLogoutEvent;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiMode;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfoEx;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import java.util.concurrent.Callable;
import android.view.ViewGroup;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import android.app.Activity;
import com.huawei.hwmchat.util.CameraOrientation;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import io.reactivex.rxjava3.functions.Consumer;
import com.huawei.hwmconf.presentation.eventbus.P2PConfEvent;
import com.huawei.hwmconf.presentation.util.CloudLiveUtil;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.ConfServerType;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.EndConfMenu;
import com.huawei.hwmconf.presentation.eventbus.AllowRenameState;
import com.huawei.hwmconf.presentation.eventbus.CallReachableEvent;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.GoRouteOtherActivityNotify;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import org.aspectj.runtime.reflect.Factory;
/**
 * Holds the per-meeting UI state and the SDK callbacks for one InMeetingView; it serves both as
 * the ConfHelper and as an IViewDataObserver.
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {

    static String TAG;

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
                if (ConfHelperImpl.this.inMeetingView != null) {
                    ConfHelperImpl.this.inMeetingView.setConfToolbarEnable(true);
                }
            }

            @Override
            public void onWebsocketAuthFail() {
                if (RedirectProxy.redirect("onWebsocketAuthFail()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$1$PatchRedirect).isSupport) {
                    return;
                }
                // 鉴权失败提示最多显示三次，两次之间至少间隔一分钟
                if (NativeSDK.getConfMgrApi().isInConf() && ConfHelperImpl.this.showWebSocketAuthFailNumbers < 3
                        && System.currentTimeMillis() - ConfHelperImpl.this.showWebSocketAuthFailLastTime > 60000L) {
                    // The timestamp is recorded before the counter and the toast, so the
                    // one-minute spacing applies even when the view is null. Example: first
                    // failure with last time 0 passes, count becomes 1; a failure 30 s later fails
                    // the 60000 ms test; one at 61 s passes, count 2; after the third toast the
                    // count of 3 blocks every later one. Nothing happens when not in a conference.
                    ConfHelperImpl.this.showWebSocketAuthFailLastTime = System.currentTimeMillis();
                    ConfHelperImpl.this.showWebSocketAuthFailNumbers++;
                    if (ConfHelperImpl.this.inMeetingView != null) {
                        // The toast text is the generic operation-failed string resource, shown
                        // long and centred.
                        String illegalState = Utils.getResContext().getString(R.string.hwmconf_lang_venue_control_operation_failed);
                        ConfHelperImpl.this.inMeetingView.showToast(illegalState, Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                    // The count is logged after the increment, so it gives the number of toasts
                    // shown so far, 1 to 3.
                    HCLog.warn(ConfHelperImpl.access$100(), " onWebsocketAuthFail, times:" + ConfHelperImpl.this.showWebSocketAuthFailNumbers);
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
                BaseFragment currentFragment = ConfHelperImpl.this.inMeetingView == null ? null
                        : ConfHelperImpl.this.inMeetingView.getCurrentFragment();
                // Only large-video, data and audience-speaker fragments count as stream views; for
                // any other current fragment no scan is started.
                boolean isStreamView = currentFragment instanceof LargeVideoFragment
                        || currentFragment instanceof DataFragment
                        || currentFragment instanceof AudienceSpeakerFragment;

                HCLog.info(ConfHelperImpl.access$100(), "isStreamView" + isStreamView + "; currentFragment:" + currentFragment);
                if (ConfHelperImpl.this.inMeetingView != null && isStreamView) {
                    HCLog.info(ConfHelperImpl.access$100(), "startMultiStreamScanRequest in confHelperImpl");
                    // The watch-lock user id is reset to 0 before the scan is restarted with the
                    // view pager's current item as the page index.
                    ConfUIConfig.getInstance().setWatchLockUserId(0);
                    ConfHelperImpl.this.inMeetingView.startMultiStreamScanRequest(ConfHelperImpl.this.inMeetingView.getViewPageCurrentItem());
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
                    ConfHelperImpl.this.handleConfConnected(false);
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
                if (ConfHelperImpl.this.inMeetingView != null) {
                    // The meeting info is fetched fresh from the SDK state API on each
                    // waiting-room change instead of being built from the notification's info
                    // argument.
                    ConfHelperImpl.this.inMeetingView.updateMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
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
                    ConfHelperImpl.this.handleConfConnected(info.getIsCallTransConf());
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
                ConfHelperImpl.this.handleAnonymousJoinConfLogoutNotify();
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
                if (ConfHelperImpl.this.inMeetingView != null) {
                    // The view receives the negation of the state: a microphone reported on gives
                    // false, one reported off gives true.
                    ConfHelperImpl.this.inMeetingView.updateMicBtn(!isOn);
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
                if (ConfHelperImpl.this.inMeetingView != null) {
                    ConfHelperImpl.this.inMeetingView.showToast(errorStatusTips, TWO_SECONDS, Gravity.CENTER);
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
                    inMeetingView.showToast(toast, TWO_SECONDS, Gravity.CENTER);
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

    private void goRouteOtherActivity(int confLeaveReasonInfoType, String confId) {
        // The difference handle is optional; when it is absent, ending or leaving the conference
        // causes no route change here.
        if (ConfUI.getConfDifferenceHandle() != null) {
            ConfUI.getConfDifferenceHandle().goRouteAfterConfEndedOrLeaveConf(inMeetingView, confLeaveReasonInfoType, confId);
        }
    }

    @TimeConsume(limit = 200)
    private void goRouterTransferChairParticipant() {
        HCLog.info(TAG, "goRouter TransferChairParticipant");
        Router.openUrl("cloudlink://hwmeeting/conf?action=transferchairparticipant");
    }

    /**
     * 处理匿名入会的通知事件
     */
    private void handleAnonymousJoinConfLogoutNotify() {
        HCLog.info(TAG, " handleAnonymousJoinConfLogoutNotify ");
    }
    /**
     * 处理观众直播进入按钮事件
     */
    private void handleAudienceJoinBtnClicked() {
        HCLog.info(TAG, " handleAudienceJoinBtnClicked ");
        // Both flags are read once before the SDK call, so the toast text inside the callbacks
        // reflects the state at click time.
        boolean confIsAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        // If audience viewing is off, a click only turns it on; once it is on, each click toggles
        // pause instead.
        if (!confIsAllowAudienceJoin) {
            NativeSDK.getConfCtrlApi().allowAudienceJoin(true,
                    new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
                        @Override
                        public void onRemind(@NonNull SDKERR sdkerr) {
                            // Only onRemind gives feedback: a control timeout shows a centred
                            // two-second toast made by inserting the operation name into the retry
                            // template, and an HTTP 429 shows the shared rate-limit error. The
                            // success and failure callbacks do nothing.
                            if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                                String toastTip = String.format(
                                        Utils.getResContext().getString(R.string.hwmconf_webinar_operation_time_out_try_again),
                                        Utils.getResContext().getString(R.string.hwmconf_webinar_enable_attendee_view));
                                if (inMeetingView != null) {
                                    inMeetingView.showToast(toastTip, TWO_SECONDS, Gravity.CENTER);
                                }
                            } else if (ServerException.isHttpError429(sdkerr)) {
                                ToastBuilder.getInstance().showError429();
                            }
                        }
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                        }
                        @Override
                        public void onFailed(SDKERR sdkerr) {
                        }
                    }));
        } else {
            // Passing the negated pause flag flips the state: a paused conference is resumed and a
            // running one is paused.
            NativeSDK.getConfCtrlApi().pauseConf(!isConfPaused,
                    new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
                        @Override
                        public void onRemind(@NonNull SDKERR sdkerr) {
                            if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                                String toastTip = String.format(
                                        Utils.getResContext().getString(R.string.hwmconf_webinar_operation_time_out_try_again),
                                        Utils.getResContext().getString(isConfPaused ?
                                                R.string.hwmconf_webinar_enable_attendee_view :
                                                R.string.hwmconf_webinar_disable_attendee_view));
                                if (inMeetingView != null) {
                                    inMeetingView.showToast(toastTip, TWO_SECONDS, Gravity.CENTER);
                                }
                            } else if (ServerException.isHttpError429(sdkerr)) {
                                ToastBuilder.getInstance().showError429();
                            }
                        }
                        @Override
                        public void onSuccess(Boolean isSuccess) {
                        }
                        @Override
                        public void onFailed(SDKERR sdkerr) {
                        }
                    }));
        }
    }

    /**
     * 静音操作
     */
    private void handleMuteSelf(boolean mute) {
        if (inMeetingView == null) {
            HCLog.error(TAG, " handleMuteSelf mInMeetingView is null ");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_INMEETING_VIEW_INVALID.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_INMEETING_VIEW_INVALID.getErrorDesc());
            return;
        }
        // 关麦时，不需要判断权限信息，直接进行SDK调用
        if (mute) {
            SDKERR rc = NativeSDK.getDeviceMgrApi().muteMicrophone(true);
            // The button changes only on SDK success, so a failed mute leaves the mic button
            // showing its previous state.
            if (rc == SDKERR.SDKERR_SUCCESS) {
                inMeetingView.updateMicBtn(true);
            } else {
                Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_SDK_UN_SUCCESS_DISABLED.getErrorCode(),
                        FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_SDK_UN_SUCCESS_DISABLED.getErrorDesc());
                HCLog.error(TAG, "muteMicrophone fail" + ", error code: " + rc.getValue()
                        + " error message: " + rc.getDescription());
            }
            return;
        }

        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Host and co-host may always unmute; other roles only when the conference allows
        // self-unmute.
        boolean isHost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        boolean isAllowUnMute = isHost || NativeSDK.getConfStateApi().getConfIsAllowUnmute();
        if (!isAllowUnMute) {
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_NOT_ALLOW_SELF.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_NOT_ALLOW_SELF.getErrorDesc());
            // When unmuting is refused, the speaker is unmuted and the mic button is forced to
            // muted. The howling-mute state is also cleared. A dialog then offers raising or
            // lowering the hand, chosen by the current hand-up state, and onUnmuteDialogResult
            // receives the answer.
            NativeSDK.getDeviceMgrApi().muteSpeaker(false);
            inMeetingView.reloadSpeakerBtn();
            inMeetingView.updateMicBtn(true);
            ConfUIState.getInstance().setOnHowlingMuteState(false);
            boolean isSelfHandsUp = NativeSDK.getConfStateApi().getSelfHandup();
            String btnTxt = Utils.getResContext().getString(
                    isSelfHandsUp ? R.string.hwmconf_put_hands_down : R.string.hwmconf_handup);
            inMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_not_allow_unmute_tip),
                    btnTxt, (dialog, button, which) -> onUnmuteDialogResult(isSelfHandsUp, dialog, button, which));
            return;
        }

        SDKERR rc = NativeSDK.getDeviceMgrApi().muteMicrophone(false);
        if (rc == SDKERR.SDKERR_SUCCESS) {
            inMeetingView.updateMicBtn(false);
        } else {
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_SDK_UN_SUCCESS_DISABLED.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.MIC_SDK_UN_SUCCESS_DISABLED.getErrorDesc());
            HCLog.error(TAG, "muteMicrophone fail" + ", error code: " + rc.getValue()
                    + " error message: " + rc.getDescription());
        }
    }

    private void handleAutoAccept(boolean autoAcceptVideo, boolean transToVideo) {
        // A cached true avoids the config round trip; otherwise the result is handled on the main
        // thread by onAutoAcceptQueried, and query errors are only logged.
        if (autoAccept) {
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> postAutoAccept(autoAcceptVideo, transToVideo));
            return;
        }
        HWMBizSdk.getPrivateConfigApi().isAutoAccept().observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onAutoAcceptQueried(autoAcceptVideo, transToVideo, aBoolean),
                        throwable -> HCLog.error(TAG, throwable.toString()));
    }

    private void handleAutoAcceptInner(boolean resolution, boolean transToVideo) {
        // transToVideo selects the two-argument acceptConf overload with true first; otherwise
        // only the resolution flag is passed.
        if (transToVideo) {
            acceptConf(true, resolution);
        } else {
            acceptConf(resolution);
        }
    }

    private void handleCancelWatch() {
        int watchLockId = ConfUIConfig.getInstance().getWatchLockUserId();
        // A lock id of 0 means nothing is locked. A non-zero lock is cleared with a tip toast, and
        // a high-resolution watch request is sent in every case.
        if (watchLockId != 0) {
            ConfUIConfig.getInstance().setWatchLockUserId(0);
            if (inMeetingView != null) {
                inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_cancel_watch_tip),
                        TWO_SECONDS, Gravity.CENTER);
            }
        }
        RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
    }

    private void handleConfConnected(boolean isTransferToConf) {
        HCLog.info(TAG, " handleConfConnected isTransferToConf: " + isTransferToConf);
        // recycle runs before the null check, so it happens even when there is no view to refresh.
        recycle();
        if (inMeetingView == null) {
            return;
        }

        MeetingInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        // A missing MeetingInfo counts as video mode, so the layout falls back to the video view
        // when info is unavailable.
        boolean isVideoMode = info == null || info.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        boolean isVideoConfView = InMeetingUtils.isShowVideoConfView(isVideoMode);
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        if (isTransferToConf || isVideoConf != isVideoConfView) {
            inMeetingView.reloadToolbarMenu();
            inMeetingView.updateSpeakerBtn(audioRouteType);
        }
        // updateMicBtn takes a muted flag (true after a successful mute), so the mic state is
        // negated here.
        inMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        inMeetingView.updateConfInfo(info);
        initSpeakerBtn();
        // These callbacks are invoked unconditionally; a null callback would throw at this point.
        confHelperStateNotifyCallback.initCameraBtn();
        confHelperStateNotifyCallback.initLockImage();
        confHelperStateNotifyCallback.initShareBtn();
        confHelperStateNotifyCallback.initChatMessageLayout();
        inMeetingView.setConfToolbarEnable(true);
        if (isVideoConfView) { // 刷新至视频会议界面
            // The role strategy switches to the video view only when leaving the waiting room; any
            // other current fragment is kept.
            if (inMeetingView.getCurrentFragment() instanceof WaitingRoomFragment) {
                ConfRoleStrategyFactory.getStrategy().switchVideoView(inMeetingView);
            }
            inMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            inMeetingView.enableOrientationListener(true);
            inMeetingView.setAudioConfPageVisibility(View.GONE);
        } else if (!inMeetingView.getActivity().isFinishing() && !inMeetingView.getActivity().isDestroyed()) { // 刷新至纯音频会议界面
            startConfTimer();
            inMeetingView.setTransVideoBtnVisibility(View.GONE);
            if (info != null) {
                inMeetingView.setAudioConfTitle(info.getConfSubject());
            }
            // Proximity monitoring is set up only when audio is not on the loudspeaker route.
            if (audioRouteType != AudioRouteType.AUDIO_ROUTE_SPEAK) {
                inMeetingView.configProximityMonitoring();
            }
            inMeetingView.enableOrientationListener(false);
            inMeetingView.setAudioConfPageVisibility(View.VISIBLE);
            inMeetingView.setAudioCallPageVisibility(View.GONE);
            inMeetingView.setToolbarVisibility(View.VISIBLE);
            inMeetingView.clearVideoPage();
        }
        // Encrypted calls hide the rotate button and show the encryption description; the
        // encryption image appears only once the Nsdk-ready flag is set.
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            inMeetingView.setRotateScreenVisibility(View.GONE);
            inMeetingView.showEncryptionConfDesc(true);
            if (ConfUIConfig.getInstance().isNsdkReady()) {
                inMeetingView.setEncryptionConfImageVisibility(View.VISIBLE);
            }
        }
        // Bottom tips are cleared and both P2P pages hidden whatever the layout mode.
        inMeetingView.setBottomTipsParams("", View.INVISIBLE);
        inMeetingView.setP2PConfPageVisibility(View.GONE);
        inMeetingView.setP2PConfIncomingPageVisibility(View.GONE);
        DynamicModelHelper.checkModelDynamicDownload(inMeetingView.getActivity());
    }

    // 进入后台
    private void handleEnterBackground() {
        HCLog.info(TAG, " handleEnterBackground ");
        // No restore is planned while sharing is active or without floating-window permission, so
        // the foreground handler then leaves the view as is.
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            return;
        }
        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            return;
        }
        isNeedRestoreView = true;
    }

    // 进入前台
    private void handleEnterForeground() {
        HCLog.info(TAG, " handleEnterForeground ");
        if (isVideoConf && isNeedRestoreView) {
            isNeedRestoreView = false;
            // Rendering is switched off around restoreView and back on afterwards, so the view is
            // rebuilt while rendering is paused.
            RenderManager.getIns().controlRender(3, false);
            ConfRoleStrategyFactory.getStrategy().restoreView(inMeetingView);
            RenderManager.getIns().controlRender(3, true);
        }
    }

    /**
     * The exit button is hidden only when the user joined anonymously and ConfUI says not to show
     * it; every other join type always shows it. The values 8 and 0 match View.GONE and
     * View.VISIBLE.
     */
    private void initExitBtn() {
        if (RedirectProxy.redirect("initExitBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " initExitBtn ");
        if (this.inMeetingView != null) {
            if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF) && !ConfUI.isShowExitBtn()) {
                this.inMeetingView.setExitBtnVisibility(8);
            } else {
                this.inMeetingView.setExitBtnVisibility(0);
            }

        }
    }

    /**
     * Shows exactly one of the two speaker controls: in a video conference the first argument is
     * hidden and the second shown, and in an audio conference the reverse.
     */
    private void initSpeakerBtn() {
        if (RedirectProxy.redirect("initSpeakerBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " initSpeakerBtn ");
        if (this.inMeetingView != null) {
            if (this.isVideoConf) {
                this.inMeetingView.setSpeakerBtnVisibility(8, 0);
            } else {
                this.inMeetingView.setSpeakerBtnVisibility(0, 8);
            }

        }
    }

    /**
     * Builds the layout for a conference that is not handled as a video conference. The audio
     * title is set only when confInfo is non-null, but the rest runs either way.
     */
    private void handleOtherConf(MeetingInfo confInfo) {
        if (RedirectProxy.redirect("handleOtherConf(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{confInfo},
                this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView != null) {
            if (confInfo != null) {
                this.inMeetingView.setAudioConfTitle(confInfo.getConfSubject());
            }

            // The orientation listener is turned off in both branches below, unlike the video
            // path, which turns it on.
            this.inMeetingView.enableOrientationListener(false);
            boolean result;
            // When another participant is sharing, the audio page is hidden and the view moves to
            // the sharing page with the toolbar enabled; otherwise switchAudioView builds the
            // audio layout.
            if (ConfShareUtil.isOtherSharing()) {
                this.inMeetingView.setAudioConfPageVisibility(8);
                this.inMeetingView.setScreenOrientation(4);
                this.inMeetingView.switchViewPage(4);
                result = true;
                this.inMeetingView.setConfToolbarEnable(result);
            } else {
                this.switchAudioView();
            }

            // The conference timer starts in both branches, but only when a view is attached.
            this.startConfTimer();
        }
    }

    /**
     * Refreshes the recording and cloud-live indicators every time. The interpreting tip is set up
     * through processInterpretBar only while simultaneous interpretation is open in the SDK;
     * otherwise it is hidden.
     */
    private void initTipsLayout() {
        if (RedirectProxy.redirect("initTipsLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView != null) {
            this.inMeetingView.setRecordingView();
            this.inMeetingView.setCloudLiveView();
            if (NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened()) {
                this.processInterpretBar();
            } else {
                this.inMeetingView.setInterpretingTipVisibility(8);
            }
        }

    }

    /**
     * Hands-up tips go only to the host and cohost, because bHost is true just for ROLE_HOST and
     * ROLE_COHOST. Speaker tips are refreshed for every role, using the SDK's current speaker
     * list.
     */
    private void initBottomTips() {
        if (RedirectProxy.redirect("initBottomTips()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (null == this.inMeetingView) {
            HCLog.error(TAG, " initBottomTips mInMeetingView is null ");
        } else {
            boolean bHost = false;
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            if (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
                bHost = true;
            }

            if (bHost) {
                this.setHandsUpBottomTips(NativeSDK.getConfStateApi().getConfHandupInfo());
            }

            this.setSpeakerBottomTips(NativeSDK.getConfStateApi().getSpeakerList());
        }
    }

    /**
     * Disables the toolbar and the share button for every recall status, so they stay locked until
     * some other call enables them again. The start-recall tip is shown only when recallStatus is
     * 0; any other value, for example 1, just disables the controls.
     */
    private void handleRecallNotify(int recallStatus) {
        if (RedirectProxy.redirect("handleRecallNotify(int)", new Object[]{new Integer(recallStatus)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " handleRecallNotify  type: " + recallStatus);
        if (this.inMeetingView != null) {
            this.inMeetingView.setConfToolbarEnable(false);
            this.inMeetingView.updateShareBtn(false, ConfShareUtil.checkShareButtonStatus());
            this.inMeetingView.setShareBtnEnable(false);
        }

        if (this.inMeetingView != null && recallStatus == 0) {
            this.inMeetingView.setBottomTipsParams(Utils.getResContext().getString(R.string.hwmconf_start_recall), 4);
        }

    }

    /**
     * Dispatches on the watch mode: 1 locks watching onto the given user, 0 cancels watching, and
     * any other value is only logged. A null model is logged and ignored.
     */
    private void handleWatch(WatchInfoModel watchInfoModel) {
        if (RedirectProxy.redirect("handleWatch(com.huawei.hwmconf.presentation.model.WatchInfoModel)",
                new Object[]{watchInfoModel}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (watchInfoModel == null) {
            HCLog.error(TAG, " handleWatch watchInfoModel is null ");
        } else {
            int mode = watchInfoModel.getMode();
            int userId = watchInfoModel.getUserId();
            HCLog.info(TAG, " handleWatch mode: " + mode);
            if (mode == 1) {
                this.handleWatchModeLock(userId);
            } else if (mode == 0) {
                this.handleCancelWatch();
            } else {
                HCLog.info(TAG, " handleWatch run else");
            }

        }
    }

    /**
     * Stores the locked user in ConfUIConfig before checking the view, so the lock is recorded
     * even when no view is attached.
     */
    private void handleWatchModeLock(int userId) {
        if (RedirectProxy.redirect("handleWatchModeLock(int)", new Object[]{new Integer(userId)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfUIConfig.getInstance().setWatchLockUserId(userId);
        if (this.inMeetingView != null) {
            this.inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_watch_tip), TWO_SECONDS, Gravity.CENTER);
            // If the large-video page is already showing, a high-resolution watch request is sent
            // directly; otherwise the app navigates to that page.
            if (this.inMeetingView.getCurrentFragment() instanceof LargeVideoFragment) {
                RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
            } else {
                this.jumpToLargeVideoFragment();
            }
        }

    }

    /**
     * The live dialog's switch starts or stops the cloud live.
     */
    private void onClickLiveSwitch(View v) {
        handleStartLive();
    }

    /**
     * The live dialog's copy button puts the live address on the clipboard.
     */
    private void onClickCopyLiveAddress(Dialog dialog, Button button, int which) {
        ConfBaseInfo meetInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetInfo != null && !TextUtils.isEmpty(meetInfo.getLiveRoomAddress())) {
            ClipboardUtil.doCopy(meetInfo.getLiveRoomAddress(), Utils.getApp());
            inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_live_address_copied), TWO_SECONDS, Gravity.CENTER);
        }
    }

    /**
     * Toggles cloud live. The request type comes from isInCloudLive, so true sends CLOUD_LIVE_STOP
     * and false sends CLOUD_LIVE_START.
     */
    private void handleStartLive() {
        if (RedirectProxy.redirect("handleStartLive()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "isInCloudLive:" + this.isInCloudLive);
        // The callbacks read isInCloudLive when they run, not when the request was sent, so the
        // toast and the event name follow the field's value at callback time.
        NativeSDK.getConfCtrlApi().operateCloudLive(this.isInCloudLive ? CloudLiveType.CLOUD_LIVE_STOP : CloudLiveType.CLOUD_LIVE_START, new SdkCallbackWrapper(new RemindableSdkCallback<CloudLiveType>() {
            {
                boolean isSupport = RedirectProxy.redirect("ConfHelperImpl$17(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$17$PatchRedirect).isSupport;
            }

            // On success, shows a live-started or live-stopped toast and records a user-click
            // event whose result is "success".
            @Override
            public void onSuccess(CloudLiveType info) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.enums.CloudLiveType)", new Object[]{info}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$17$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(ConfHelperImpl.TAG, "start cloud live success:" + info);
                ConfHelperImpl.this.inMeetingView.showToast(Utils.getResContext().getString(ConfHelperImpl.this.isInCloudLive ? com.huawei.hwmmobileconfui.R.string.hwmconf_live_stopped : com.huawei.hwmmobileconfui.R.string.hwmconf_live_started), TWO_SECONDS, Gravity.CENTER);
                try {
                    // JSONObject.put declares JSONException, which is why building the one-key
                    // payload is wrapped in a try.
                    Foundation.getUTHandle().addUTUiUserClick("InMeeting", ConfHelperImpl.this.isInCloudLive ? "ut_event_stop_live" : "ut_event_start_live", (new JSONObject()).put("result", "success"));
                } catch (JSONException e) {
                    HCLog.error(ConfHelperImpl.TAG, "JSONException:" + e);
                }

            }

            // A failure is only logged and recorded as an event with "failed:" plus the error. No
            // toast is shown here; the failure toast comes from onRemind.
            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$17$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(ConfHelperImpl.TAG, "start cloud live failed:" + sdkerr);

                try {
                    Foundation.getUTHandle().addUTUiUserClick("InMeeting", ConfHelperImpl.this.isInCloudLive ? "ut_event_stop_live" : "ut_event_start_live", (new JSONObject()).put("result", "failed:" + sdkerr));
                } catch (JSONException e) {
                    HCLog.error(ConfHelperImpl.TAG, "JSONException:" + e);
                }

            }

            // Shows the start-failed or stop-failed toast, picked by the same isInCloudLive flag.
            @Override
            public void onRemind(@NonNull SDKERR sdkerr) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$17$PatchRedirect).isSupport) {
                    return;
                }
                ConfHelperImpl.this.inMeetingView.showToast(Utils.getResContext().getString(ConfHelperImpl.this.isInCloudLive ? com.huawei.hwmmobileconfui.R.string.hwmconf_live_stop_failed : com.huawei.hwmmobileconfui.R.string.hwmconf_live_start_failed), TWO_SECONDS, Gravity.CENTER);
            }
        }));
    }

    /**
     * Acts only when the user is an audience member held in a webinar waiting room. It then
     * unlocks rotation and the toolbar and syncs the hands-up and microphone buttons with SDK
     * state.
     */
    private void initWaitingRoomView() {
        if (RedirectProxy.redirect("initWaitingRoomView()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.isInWebinarWaitingRoom()) {
            if (this.inMeetingView != null) {
                this.inMeetingView.setScreenOrientation(4);
                this.inMeetingView.enableOrientationListener(true);
                this.inMeetingView.setConfToolbarEnable(true);
                this.inMeetingView.updateHandsBtn(NativeSDK.getConfStateApi().getSelfHandup());
                // The mic button receives the inverse of the value getMicState returns.
                this.inMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
            }
        }
    }

    /**
     * Sets up the video layout. isWatch defaults to false when no Intent is given, and the role
     * strategy's initView runs before the orientation, conference info and toolbar updates.
     */
    private void handleVideoConf(Intent data, MeetingInfo confInfo) {
        if (RedirectProxy.redirect("handleVideoConf(android.content.Intent,com.huawei.hwmsdk.model.result.MeetingInfo)",
                new Object[]{data, confInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView == null) {
            HCLog.error(TAG, " handleVideoConf mInMeetingView is null ");
        } else {
            boolean isWatch = false;
            if (data != null) {
                isWatch = data.getBooleanExtra("isWatch", false);
            }

            ConfRoleStrategyFactory.getStrategy().initView(this.inMeetingView, isWatch);
            this.inMeetingView.setScreenOrientation(4);
            this.inMeetingView.updateConfInfo(confInfo);
            this.inMeetingView.enableOrientationListener(true);
            this.inMeetingView.setConfToolbarEnable(true);
            // The experience-conference video event is posted only when the SDK's base info marks
            // an experience conference and ConfInfoUtil reports the user as its creator.
            ConfBaseInfo confBaseInfo = confInfo == null ? null : ChatPermissionSdkWrapper.getInstance().getConfBaseInfo(confInfo.getConfId());
            if (confBaseInfo != null && confBaseInfo.getIsExperienceConf() && ConfInfoUtil.isCreator(confBaseInfo)) {
                EventBus.getDefault().post(new ExperienceConfVideoPlayEvent(true));
            }

        }
    }

    /**
     * Asks for the chairman password in a dialog; pressing confirm is handled by
     * onRequestChairmanPwdConfirm.
     */
    private void handleRequestChairman() {
        if (RedirectProxy.redirect("handleRequestChairman()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView != null) {
            this.inMeetingView.showPwdEditDialog(Utils.getResContext().getString(R.string.hwmconf_request_chairman_pwd_title), Utils.getResContext().getString(R.string.hwmconf_request_chairman_pwd_hint), (dialog, button, which) -> {
                this.onRequestChairmanPwdConfirm(dialog, button, which);
            });
        }

    }

    /**
     * Picks feedback for a failed chairman request. A timeout gets a toast, formatted with the
     * request-chairman label. When the conference has no host, any error other than
     * CMS_GUEST_NO_PERMISSION_OPERATION gets either the breakout-room toast or a confirm dialog.
     * Everything else gets the "already has one" toast.
     */
    private void handleRequestChairmanFailed(SDKERR errCode) {
        if (RedirectProxy.redirect("handleRequestChairmanFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{errCode},
                this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView != null) {
            String msg;
            if (errCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                msg = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again), Utils.getResContext().getString(R.string.hwmconf_request_chairman));
                this.inMeetingView.showToast(msg, TWO_SECONDS, Gravity.CENTER);
            } else if (errCode != SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION && !NativeSDK.getConfStateApi().getConfHasHost()) {
                if (errCode == SDKERR.CMS_BREAKOUT_CONF_APPLY_CHAIR_FAILED) {
                    this.inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_breakoutrooms_apply_to_be_host_failed), TWO_SECONDS, Gravity.CENTER);
                } else {
                    this.inMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_request_chairman_fail_tip), Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                        this.onRequestChairmanFailedConfirm(dialog, button, which);
                    });
                }
            } else {
                msg = Utils.getResContext().getString(R.string.hwmconf_request_chairman_fail_already_has_one);
                this.inMeetingView.showToast(msg, TWO_SECONDS, Gravity.CENTER);
            }
        }

    }

    /**
     * True when the user is in the waiting role or is an audience member held in the webinar
     * waiting room. Either condition alone is enough.
     */
    private boolean isInWaitingRoom() {
        RedirectProxy.Result result = RedirectProxy.redirect("isInWaitingRoom()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        HCLog.info(TAG, "isWaitingRoleSelf: " + ConfRoleUtil.isWaitingRoleSelf() + " isInWebinarWaitingRoom: " + this.isInWebinarWaitingRoom());
        return ConfRoleUtil.isWaitingRoleSelf() || this.isInWebinarWaitingRoom();
    }

    /**
     * An audience member is held back when audience joining is not allowed or the conference is
     * paused. For example, joining allowed and not paused gives false, but the same state with
     * paused true gives true; non-audience users always get false.
     */
    private boolean isInWebinarWaitingRoom() {
        RedirectProxy.Result result = RedirectProxy.redirect("isInWebinarWaitingRoom()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean confIsAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean confIsPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        return ConfUIConfig.getInstance().isAudience() && (!confIsAllowAudienceJoin || confIsPaused);
    }

    /**
     * Reacts to a webinar role-switch notification. The order of checks gives priority to the
     * audience-switch end, then the attendee end, then the audience timeout, then the attendee
     * timeout.
     */
    private void handleSwitchRoleNotify(SwitchRoleStatusType switchRoleStatusType) {
        if (RedirectProxy.redirect("handleSwitchRoleNotify(com.huawei.hwmsdk.enums.SwitchRoleStatusType)",
                new Object[]{switchRoleStatusType}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (this.inMeetingView == null) {
            HCLog.error(TAG, " handleSwitchRoleNotify mInMeetingView is null ");
        } else {
            if (SwitchRoleStatusType.SWITCH_ROLE_END == ConfUIConfig.getInstance().getSwitchAudienceStatus()) {
                this.switchToast = Utils.getResContext().getString(R.string.hwmconf_webinar_degrade_attendee_self);
            } else if (SwitchRoleStatusType.SWITCH_ROLE_END == ConfUIConfig.getInstance().getSwitchAttendeeStatus()) {
                this.switchToast = Utils.getResContext().getString(R.string.hwmconf_webinar_upgrade_panelist_self);
            } else if (SwitchRoleStatusType.SWITCH_ROLE_TIMEOUT == ConfUIConfig.getInstance().getSwitchAudienceStatus()) {
                this.switchToast = Utils.getResContext().getString(R.string.hwmconf_webinar_system_exception_set_attendee_failed);
            } else if (SwitchRoleStatusType.SWITCH_ROLE_TIMEOUT == ConfUIConfig.getInstance().getSwitchAttendeeStatus()) {
                this.switchToast = Utils.getResContext().getString(R.string.hwmconf_webinar_system_exception_set_panelist_failed);
            } else {
                this.switchToast = "";
            }

            // A start notification starts the timer and shows the overlay. Any other notification
            // hides the overlay and shows the chosen toast for 3000, but only when no timer is
            // running and a message was chosen.
            this.isSwitchStart = SwitchRoleStatusType.SWITCH_ROLE_START == switchRoleStatusType;
            if (this.isSwitchStart) {
                this.startTimer();
                this.inMeetingView.setSwitchRoleOverlayViewVisibility(0);
            } else if (!this.isStartTimer && !TextUtils.isEmpty(this.switchToast)) {
                this.inMeetingView.setSwitchRoleOverlayViewVisibility(8);
                this.inMeetingView.showToast(this.switchToast, THREE_SECONDS, Gravity.CENTER);
            }

            // Both statuses are reset to SWITCH_ROLE_BUTT after each notification, so a later
            // notification cannot pick up the previous END or TIMEOUT and repeat its message.
            ConfUIConfig.getInstance().setSwitchAttendeeStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
            ConfUIConfig.getInstance().setSwitchAudienceStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        }
    }

    /**
     * The "leave" and "exit" buttons of the join-failure dialog both run doLeaveConf with the
     * dialog, so they behave the same.
     */
    private void onJoinConfFailedLeaveClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showJoinConfFailedDialog$24(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        doLeaveConf(dialog);
    }

    /**
     * Sends the user to the login activity; this handler itself does not leave the meeting or
     * dismiss the dialog.
     */
    private void onJoinConfFailedLoginClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showJoinConfFailedDialog$25(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        inMeetingView.goRouteLoginActivity();
    }

    private void onJoinConfFailedExitClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showJoinConfFailedDialog$26(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        doLeaveConf(dialog);
    }

    /**
     * Dispatches a chosen leave-menu item by its resource id; ids matching no branch do nothing,
     * and each branch reports a UT click event named after the action.
     */
    private void onLeaveConfItemClick(PopWindowItem item, int position) {
        if (RedirectProxy.redirect("lambda$showWhenLeaveConf$5(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)",
                new Object[]{item, new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (item.getId() == R.id.hwmconf_ctrl_leave_conf) {
            // A guest still waiting before the meeting starts is reported as
            // "guest_leave_waiting_confirm" so that case is counted apart from an ordinary
            // "leave_meeting".
            String clickEvent = NativeSDK.getConfStateApi().getJoinStatus()
                    == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF ? "guest_leave_waiting_confirm"
                    : "leave_meeting";
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", clickEvent, null);
            leaveConf();
        } else if (item.getId() == R.id.hwmconf_ctrl_trans_chair_and_leave_conf) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "transfer_and_leave_meeting", null);
            goRouterTransferChairParticipant();
        } else if (item.getId() == R.id.hwmconf_ctrl_end_conf) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "end_meeting", null);
            endConf();
        } else if (item.getId() == R.id.hwmconf_ctrl_back_to_main_conf) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "back_to_main_meeting", null);
            backToMainConf();
        } else if (item.getId() == R.id.hwmconf_ctrl_leave_conf_and_logout) {
            // Leaving is started first, then a new LeaveConfAndLogoutEvent is passed to the
            // default EventBus, and only afterwards is the click recorded.
            leaveConf();
            EventBus.getDefault().postSticky(new LeaveConfAndLogoutEvent());
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "inmeeting_leave_and_logout", null);
        }
    }

    /**
     * The leave and confirm handlers of the remote-control dialog both leave, while the end
     * handler ends the meeting; every one dismisses the dialog after the action.
     */
    private void onRemoteControlLeaveClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showWhenLeaveConfRemoteControl$1(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        leaveConf();
        dialog.dismiss();
    }

    private void onRemoteControlEndClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showWhenLeaveConfRemoteControl$2(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        endConf();
        dialog.dismiss();
    }

    private void onRemoteControlLeaveConfirmClick(Dialog dialog, Button button, int index) {
        if (RedirectProxy.redirect("lambda$showWhenLeaveConfRemoteControl$4(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, new Integer(index)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        leaveConf();
        dialog.dismiss();
    }

    /**
     * Called per timer tick; the duration update is posted to the ConfMsgHandler global handler
     * instead of running on the caller's thread.
     */
    private void onConfTimerTick() {
        if (RedirectProxy.redirect("lambda$startConfTimer$6()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        ConfMsgHandler.getInstance().getGlobalHandler().post(new Runnable() {
            {
                RedirectProxy.redirect("ConfHelperImpl$5(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$5$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$5$PatchRedirect).isSupport) {
                    return;
                }
                ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                // With no meeting info the call is treated as video, which may make
                // showVideoConfView true and then skip the text update.
                boolean isVideo = confBaseInfo == null || confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
                boolean showVideoConfView = InMeetingUtils.isShowVideoConfView(isVideo);
                // The audio/encrypted duration text is only written when the video conference view
                // is hidden and a start time has been recorded; a start time of 0 means no time is
                // shown yet.
                if (inMeetingView != null && !showVideoConfView && ConfUIConfig.getInstance().getStartTime() != 0) {
                    // 已入会时长，单位为秒
                    long duration = (System.currentTimeMillis() - ConfUIConfig.getInstance().getStartTime()) / 1000;
                    // Encrypted calls get the "encrypted VoIP connected" prefix through
                    // setEncryptConfDesc; all other calls get the "in meeting" prefix through
                    // setAudioConfDesc.
                    if (ConfUIConfig.getInstance().isEncryptCall()) {
                        inMeetingView.setEncryptConfDesc(Utils.getResContext().getString(R.string.hwmconf_encryptvoip_connected)
                                + " " + BaseDateUtil.formatTimeFString(duration));
                    } else {
                        inMeetingView.setAudioConfDesc(Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_is_on_meeting)
                                + " " + BaseDateUtil.formatTimeFString(duration));
                    }
                }
            }
        });
    }

    /**
     * Ends the meeting once the call becomes reachable, but only while the SDK still reports being
     * in a conference, so a late event after leaving does nothing.
     */
    private void onCallReachable() {
        if (RedirectProxy.redirect("lambda$subscribeCallReachableEvent$31()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (NativeSDK.getConfMgrApi().isInConf()) {
            endConf();
        }
    }

    /**
     * The hand button of the not-allowed-to-unmute dialog: it lowers a raised hand and raises a
     * lowered one, for the user's own attendee id (0 without self info).
     */
    private void onUnmuteDialogResult(boolean isSelfHandsUp, Dialog dialog, Button button, int which) {
        if (RedirectProxy.redirect("onUnmuteDialogResult(boolean,android.app.Dialog,android.widget.Button,int)",
                new Object[]{new Boolean(isSelfHandsUp), dialog, button, new Integer(which)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        dialog.dismiss();
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        handleRaiseHandsUp(selfConstantInfo == null ? 0 : selfConstantInfo.getUserId(), !isSelfHandsUp);
    }

    private void postAutoAccept(boolean autoAcceptVideo, boolean transToVideo) {
        handleAutoAcceptInner(autoAcceptVideo, transToVideo);
    }

    /**
     * The queried setting is cached, so a later incoming meeting skips the query when it is on;
     * the meeting is accepted only when it is on.
     */
    private void onAutoAcceptQueried(boolean autoAcceptVideo, boolean transToVideo, Boolean isAutoAccept) {
        autoAccept = Boolean.TRUE.equals(isAutoAccept);
        if (autoAccept) {
            handleAutoAcceptInner(autoAcceptVideo, transToVideo);
        }
    }

    /**
     * Turns the video pager to its large-video page; without such a page it stays where it is.
     */
    private void jumpToLargeVideoFragment() {
        VideoPageAdapter adapter = inMeetingView.getVideoPagerAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getFragment(i) instanceof LargeVideoFragment) {
                inMeetingView.setViewPageCurrentItem(i);
                return;
            }
        }
    }

    /**
     * Confirm of the chairman password dialog: asks the SDK for the host role with the typed password.
     */
    private void onRequestChairmanPwdConfirm(Dialog dialog, Button button, int which) {
        String password = ((EditDialog) dialog).getInputText();
        dialog.dismiss();
        NativeSDK.getConfCtrlApi().requestChairman(password, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.info(TAG, "requestChairman success");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.error(TAG, "requestChairman failed: " + sdkerr);
                handleRequestChairmanFailed(sdkerr);
            }
        });
    }

    /**
     * Accepts with the mic as saved, and the camera on in a video meeting when the caller asked for it or,
     * with no choice given, as saved.
     */
    private Boolean acceptWithDeviceSettings(Boolean isCamOn, boolean isVideo, Boolean cameraOn, Boolean micOn) {
        boolean isOpenCamera = isVideo && (isCamOn != null ? isCamOn : cameraOn);
        AcceptConfParam param = new AcceptConfParam().setConfHandle(confHandle).setIsMicOn(micOn)
                .setIsCamOn(isOpenCamera).setIsVideo(isVideo);
        NativeSDK.getConfMgrApi().acceptConf(param, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.info(TAG, "acceptConf success");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.error(TAG, "acceptConf failed: " + sdkerr);
            }
        });
        return true;
    }

    /**
     * An invitation off Wi-Fi tells the user the meeting will use mobile data.
     */
    private void handleNetworkTypeResult(boolean isP2PConf, Boolean isWifi) {
        HCLog.info(TAG, "handleNetworkTypeResult isP2PConf: " + isP2PConf + ", isWifi: " + isWifi);
        if (!Boolean.TRUE.equals(isWifi) && inMeetingView != null) {
            inMeetingView.showToast(Utils.getResContext().getString(R.string.confcore_incoming_not_wifi), TWO_SECONDS, Gravity.CENTER);
        }
    }

    /**
     * The meeting dropped and the SDK rejoins it (mode: the LeaveConfMode code of the drop); the user is told.
     */
    private void handleStartReJoinConf(int mode) {
        HCLog.info(TAG, "handleStartReJoinConf mode: " + mode);
        if (inMeetingView != null) {
            inMeetingView.showToast(Utils.getResContext().getString(R.string.confcore_rejoining_conf), TWO_SECONDS, Gravity.CENTER);
        }
    }

    /**
     * Static bridge to handleStartReJoinConf.
     */
    static void access$700(ConfHelperImpl impl, int mode) {
        impl.handleStartReJoinConf(mode);
    }

    private void onRequestChairmanFailedConfirm(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    private void updateP2pConfCalleeAvatar(Bitmap bitmap) {
        if (inMeetingView != null) {
            inMeetingView.setP2PConfPageAvatar(bitmap);
        }
    }

    /**
     * Confirm of the float-window permission dialog: asks for the overlay permission with request
     * code 117, whose result the meeting screen turns into the exit to the float window.
     */
    private void exitDialogResult(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        if (inMeetingView != null) {
            FloatWindowsManager.getInstance().applyPermission(inMeetingView.getActivity(), 117);
        }
    }

    /**
     * "I know" of the ended-by-another-host dialog: leaves the meeting screen for the page after the
     * meeting, with the end reason.
     */
    private void handleConfEndedDialogResult(SDKERR result, Dialog dialog, Button button, int which) {
        dialog.dismiss();
        goRouteOtherActivity(result == null ? 0 : result.getValue(), null);
    }

    private void onConfirmAudienceJoin(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        handleAudienceJoinBtnClicked();
    }

    private void handleAcceptP2PConf(P2PConfEvent event) {
        acceptConf(event == P2PConfEvent.TYPE_ACCEPT_VIDEO);
    }

    /**
     * Bridges for the role-switch timer task: the switch counts as completed once no start is
     * pending, its tip is the toast chosen by handleSwitchRoleNotify, and finishing closes the timer.
     */
    static boolean isSwitchRoleCompleted(ConfHelperImpl impl) {
        return !impl.isSwitchStart;
    }

    static String getSwitchRoleTips(ConfHelperImpl impl) {
        return impl.switchToast;
    }

    static void finishSwitchRoleTimer(ConfHelperImpl impl) {
        impl.cancelTimer();
    }

    /**
     * Static bridge to goRouteOtherActivity for the leave callbacks.
     */
    static void clearToolInfo(ConfHelperImpl impl, int confLeaveReasonInfoType, String confId) {
        impl.goRouteOtherActivity(confLeaveReasonInfoType, confId);
    }

    /**
     * The mode argument is not read; this only shows the strategy's leave options, and without a
     * view it logs an error and shows nothing.
     */
    private void leaveOrEndConf(LeaveConfMode mode) {
        if (RedirectProxy.redirect("leaveOrEndConf(com.huawei.hwmsdk.enums.LeaveConfMode)", new Object[]{mode}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingView == null) {
            HCLog.error(TAG, " leaveOrEndConf mInMeetingView is null ");
            return;
        }
        confHelperStrategy.showWhenLeaveConf(inMeetingView, this);
    }

    /**
     * Returns true only for the four end reasons listed below (stream loss from network break,
     * conference-control timeout and the two media-server rejoin failures); every other reason,
     * including null, gives false.
     */
    private boolean needShowConfEndConfirmDialog(SDKERR confEndReason) {
        RedirectProxy.Result result = RedirectProxy.redirect("needShowConfEndConfirmDialog(com.huawei.hwmsdk.enums.SDKERR)",
                new Object[]{confEndReason}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return confEndReason == SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK
                || confEndReason == SDKERR.SDK_CONFCTRL_TIMEOUT
                || confEndReason == SDKERR.SDK_CONF_END_MMR_REJOIN_FAIL
                || confEndReason == SDKERR.CMS_CTRL_HANGUP_MMR_REJOIN_FAILED;
    }

    /**
     * Shows the interpretation tip only when the user listens to a channel other than the
     * original; with no interpreter info the original channel is assumed and the tip is hidden.
     */
    private void processInterpretBar() {
        if (RedirectProxy.redirect("processInterpretBar()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }

        ConfSupportLanguageType archLanguage = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        InterpreterInfo interpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
        if (interpreterInfo != null) {
            archLanguage = interpreterInfo.getListenChannel();
        }
        HCLog.info(TAG, "self listen channel: " + archLanguage);
        final boolean isShowInterpreterBar = archLanguage != ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        if (isShowInterpreterBar) {
            LanguageModel language = LanguageManager.findLanguageByCode(archLanguage);
            // If the channel's code matches no known language, visibility is left unchanged rather
            // than hidden.
            if (language != null) {
                // 收听语言标识非内置语言
                String label = language.isCustom() ? language.getAbbreviation() : null;
                inMeetingView.setInterpretingTip(label, language.getInMeetingImageId());
                inMeetingView.setInterpretingTipVisibility(View.VISIBLE);
            }
        } else {
            inMeetingView.setInterpretingTipVisibility(View.GONE);
        }
    }

    /**
     * Looks up the callee avatar on the sub-thread scheduler and delivers it on the Android main
     * thread to updateP2pConfCalleeAvatar; a failure is only logged, so the page keeps whatever
     * avatar it already shows.
     */
    private void queryP2pConfCalleeAvatar(String accountId, String number) {
        if (RedirectProxy.redirect("queryP2pConfCalleeAvatar(java.lang.String,java.lang.String)", new Object[]{accountId, number},
                this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                RedirectProxy.Result result = RedirectProxy.redirect("lambda$queryP2pConfCalleeAvatar$33(java.lang.String,java.lang.String)",
                        new Object[]{accountId, number}, null,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
                if (result.isSupport) {
                    return (Bitmap) result.result;
                }
                return ConfUI.getQueryContactInfoStrategy().queryContactAvatar(accountId, "", number);
            }
        })
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> updateP2pConfCalleeAvatar(bitmap), throwable -> {
                    if (RedirectProxy.redirect("lambda$queryP2pConfCalleeAvatar$35(java.lang.Throwable)", new Object[]{throwable}, null,
                            RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, " queryP2pConfCalleeAvatar error : " + throwable);
                });
    }

    /**
     * 通过账号、VMR或一键入会及匿名入会时需要提示是否允许观众入会
     */
    private static boolean needShowAllowAudienceJoinTip(Intent intent) {
        // The intent must be non-null because its action is read; the tip applies only to joins by
        // VMR, by ID, one-key join and anonymous join, and any other or null action returns false.
        RedirectProxy.Result result = RedirectProxy.redirect("needShowAllowAudienceJoinTip(android.content.Intent)",
                new Object[]{intent}, null,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return ConfRouter.ACTION_JOIN_BY_VMR.equals(intent.getAction()) || ConfRouter.ACTION_JOIN_BY_ID.equals(intent.getAction())
                || ConfRouter.ACTION_JOIN_CONF_ONE_KEY.equals(intent.getAction())
                || ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(intent.getAction());
    }

    private void recycle() {
        if (RedirectProxy.redirect("recycle()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Both auth-failure counters go back to zero, so counting restarts from nothing for the
        // next meeting.
        showWebSocketAuthFailNumbers = 0;
        showWebSocketAuthFailLastTime = 0;
    }

    /**
     * Clears the waiting-for-point-to-point flag once the conference is connected and has more
     * than one attendee, e.g. 1 video plus 1 audio attendee gives a count of 2 and resets it,
     * while a lone attendee keeps waiting.
     */
    private static void refreshWaitingP2PConfState() {
        if (RedirectProxy.redirect("refreshWaitingP2PConfState()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (ConfUIConfig.getInstance().isWaitingP2PConf()) {
            AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
            int attendeeCount = attendeeSizeInfo.getVideoAttendeeSize() + attendeeSizeInfo.getAudioAttendeeSize();
            if (NativeSDK.getConfStateApi().getConfIsConnected() && attendeeCount > 1) {
                HCLog.info(TAG, " recreate meeting activity and reset waiting p2p conf state ");
                ConfUIConfig.getInstance().setWaitingP2PConf(false);
            }
        }
    }

    /**
     * Rebuilds the in-meeting view from live SDK state for the given helper; it does nothing if
     * that helper has no view, and the intent is later checked for the audience-join tip.
     */
    final static void doReturnConfInitData(ConfHelperImpl confHelperImpl, Intent intent, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("returnConfInitData_aroundBody2(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl,android.content.Intent,org.aspectj.lang.JoinPoint)",
                new Object[]{confHelperImpl, intent, joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " returnConfInitData ");

        if (confHelperImpl.inMeetingView == null) return;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        confHelperImpl.inMeetingView.updateConfInfo(meetingInfo);
        // Video and other meetings take separate paths, each given the same meeting info that was
        // just pushed into the view.
        if (confHelperImpl.isVideoConf) {
            confHelperImpl.handleVideoConf(intent, meetingInfo);
        } else {
            confHelperImpl.handleOtherConf(meetingInfo);
        }
        // Bottom tips and the tips layout are only built outside the waiting room.
        if (!confHelperImpl.isInWaitingRoom()) {
            confHelperImpl.initBottomTips();
            confHelperImpl.initTipsLayout();
        }

        // The waiting-P2P flag is refreshed before it is read, so a call that has already
        // connected shows the toolbar and not the P2P waiting page.
        refreshWaitingP2PConfState();
        boolean isWaitingP2PConf = ConfUIConfig.getInstance().isWaitingP2PConf();
        confHelperImpl.inMeetingView.setToolbarVisibility(isWaitingP2PConf ? View.GONE : View.VISIBLE);

        // 初始化麦克风按钮
        confHelperImpl.inMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        AudioRouteType route = NativeSDK.getDeviceMgrApi().getAudioRoute();
        confHelperImpl.inMeetingView.updateSpeakerBtn(route);
        // 初始化退出按钮
        confHelperImpl.initExitBtn();
        // 初始化扬声器状态
        confHelperImpl.initSpeakerBtn();
        // 初始化摄像头按钮
        confHelperImpl.confHelperStateNotifyCallback.initCameraBtn();
        confHelperImpl.confHelperStateNotifyCallback.initLockImage();
        // 初始化共享按钮
        confHelperImpl.confHelperStateNotifyCallback.initShareBtn();
        // 初始化聊天按钮
        confHelperImpl.confHelperStateNotifyCallback.initChatBtn();
        // 初始化观众加入按钮
        confHelperImpl.confHelperStateNotifyCallback.initAudienceJoinBtn();

        // 初始化等候室相关控件
        confHelperImpl.initWaitingRoomView();

        confHelperImpl.confHelperStateNotifyCallback.initChatMessageLayout();

        confHelperImpl.inMeetingView.updateHandsBtn(NativeSDK.getConfStateApi().getSelfHandup());
        // 字幕组件
        boolean shouldShowSubtitles = SubtitlesManager.getInstance().isShowSubtitles()
                && ConfUiStrategyFactory.getCurrentConfUiMode() == ConfUiMode.MODE_MAIN_CONF;
        confHelperImpl.inMeetingView.setSubtitleComponentVisibility(shouldShowSubtitles ? View.VISIBLE : View.GONE);

        if (needShowAllowAudienceJoinTip(intent)) {
            confHelperImpl.showAllowAudienceJoinTip();
        }

        // Role changes are handled after all controls are built, and the howling-mute dialog is
        // shown only if that state is on and its dialog has not been shown yet.
        confHelperImpl.returnToConfAndHandleRoleChanged();
        if (ConfUIState.getInstance().isOnHowlingMuteState() && !ConfUIState.getInstance().isHasShownHowlingTipDialog()) {
            DeviceHelperImpl.showHowlingMuteDialog(confHelperImpl.inMeetingView);
        }

        // The P2P waiting page needs both the flag and meeting info; with no callee info the
        // nickname is empty and no avatar query runs, otherwise the page starts with a null avatar
        // that the asynchronous query fills in.
        if (isWaitingP2PConf && meetingInfo != null) {
            HCLog.info(TAG, " return p2p conf ");
            CalleeInfoEx calleeInfo = ConfUIConfig.getInstance().getCalleeInfoOfP2PConf();
            confHelperImpl.inMeetingView.setP2PConfPageVisibility(View.VISIBLE);
            confHelperImpl.inMeetingView.setP2PConfPage(null,  (calleeInfo == null ? "" : calleeInfo.getNickName()),
                    ConfUIConfig.getInstance().getP2PConfType() == Constants.P2PConfType.VIDEO_P2P_CONF);
            if (calleeInfo != null) {
                confHelperImpl.queryP2pConfCalleeAvatar(calleeInfo.getAccountId(), calleeInfo.getNumber());
            }
        } else {
            confHelperImpl.inMeetingView.setP2PConfPageVisibility(View.GONE);
        }

        // The encrypted-call view is refreshed last, after the P2P page has been shown or hidden.
        confHelperImpl.updateEncryptCallView();
    }

    /**
     * Duration passed to the toast shown when a role switch has completed by the time the
     * timer fires.
     */
    private static final int THREE_SECONDS = 3000;
    /**
     * Used both as the delay before the role-switch TimerTask runs and as the duration of the
     * feedback "send success" toast.
     */
    private static final int TWO_SECONDS = 2000;

    /**
     * Stops the once-a-second conference tick started by startConfTimer.
     */
    private void stopConfTimer() {
        // Every method here begins the same way: when RedirectProxy.redirect reports isSupport,
        // the redirected handler takes the call and the local body is skipped.
        if (RedirectProxy.redirect("stopConfTimer()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The null check lets this be called repeatedly. Shutdown stops new ticks but lets a tick
        // already running finish, and clearing the field makes the next startConfTimer build a
        // fresh executor.
        if (service != null) {
            service.shutdown();
            service = null;
        }
    }

    /**
     * Chooses, from the SDK join status, between the waiting-room layout and the plain audio
     * conference page.
     */
    private void switchAudioView() {
        if (RedirectProxy.redirect("switchAudioView()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        // With no status known, it falls back to the audio page and logs an error rather than
        // leaving the screen empty.
        if (joinStatusType == null) {
            inMeetingView.setAudioConfPageVisibility(View.VISIBLE);
            HCLog.error(TAG, " joinStatusType is null.");
            return;
        }
        HCLog.info(TAG, "isInWaitingRoom joinStatusType : " + joinStatusType.getDescription());
        // In the waiting room it refreshes meeting info, shows the attendee-only waiting view on
        // page 0 with the waiting toolbar, and hides the bullet screen and subtitles.
        if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            inMeetingView.updateMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            inMeetingView.switchOnlyAttendeeWaitingRoom();
            inMeetingView.refreshPageIndex(0);
            inMeetingView.switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(true);
            inMeetingView.setBulletScreenLayoutVisibility(View.GONE);
            inMeetingView.setSubtitleComponentVisibility(View.GONE);
        } else {
            // Every other status, including guest waiting before the conference, gets the audio
            // page.
            inMeetingView.setAudioConfPageVisibility(View.VISIBLE);
        }
    }

    /**
     * Replays a role switch that was recorded in ConfUIConfig but not yet handled, for example
     * after returning to the conference screen.
     */
    private void returnToConfAndHandleRoleChanged() {
      if (RedirectProxy.redirect("returnToConfAndHandleRoleChanged()", new Object[0], this,
              RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
          return;
      }
      // Skipped while a switch is starting or its timer is pending, so the same switch is not
      // handled twice.
      if (isSwitchStart || isStartTimer) {
          return;
      }
      // SWITCH_ROLE_BUTT marks "nothing pending". The audience status is checked first, so if both
      // statuses are set, only the audience one is handled in this call.
      if (ConfUIConfig.getInstance().getSwitchAudienceStatus() != SwitchRoleStatusType.SWITCH_ROLE_BUTT) {
          handleSwitchRoleNotify(ConfUIConfig.getInstance().getSwitchAudienceStatus());
      } else if (ConfUIConfig.getInstance().getSwitchAttendeeStatus() != SwitchRoleStatusType.SWITCH_ROLE_BUTT) {
          handleSwitchRoleNotify(ConfUIConfig.getInstance().getSwitchAttendeeStatus());
      }
    }

    /**
     * Builds the bottom tip for raised hands; type 3 is the value always passed for this tip.
     */
    private void setHandsUpBottomTips(ConfHandupInfo confHandupInfo) {
        if (RedirectProxy.redirect("setHandsUpBottomTips(com.huawei.hwmsdk.model.result.ConfHandupInfo)",
                new Object[]{confHandupInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        String content = "";
        // A null info or a zero count clears the tip with empty text, using the overload without a
        // width.
        if (confHandupInfo == null || confHandupInfo.getHandupCount() == 0) {
            if (inMeetingView != null) {
                inMeetingView.setBottomTipsParams(content, 3);
            }
            return;
        }

        int handsUpCount = confHandupInfo.getHandupCount();
        String speakerName = confHandupInfo.getHandupName();
        HCLog.info(TAG, " setHandsUpBottomTips num: " + handsUpCount + " name: " + StringUtil.formatName(speakerName));
        if (inMeetingView != null) {
            // With a count of 4, the text is the formatted plural string containing 4 and the
            // width is WRAP_CONTENT. With a count of 1, the text is the raiser's name, capped at
            // getMaxWidthOfBottomTips. A negative count leaves the text empty, with the capped
            // width.
            if (handsUpCount > 0) {
                if (handsUpCount > 1) {
                    // Locale.ROOT keeps the number formatting independent of the device locale.
                    content = String.format(Locale.ROOT, Utils.getResContext().getString(R.string.hwmconf_hand_up_tips_two), handsUpCount);
                } else {
                    content = speakerName;
                }
            }
            inMeetingView.setBottomTipsParams(content, 3, handsUpCount > 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : getMaxWidthOfBottomTips());
        }
    }

    /**
     * Shows the first entry of the speaker list as bottom tip type 1; a null or empty list gives
     * empty text.
     */
    private void setSpeakerBottomTips(List<ConfSpeaker> confSpeakers) {
        if (RedirectProxy.redirect("setSpeakerBottomTips(java.util.List)", new Object[]{confSpeakers}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        String speakerName = "";
        if (confSpeakers != null && !confSpeakers.isEmpty()) {
            speakerName = confSpeakers.get(0).getName();
        }

        // While someone else is sharing, the name is blanked, so the tip is cleared instead of
        // shown.
        if (ConfShareUtil.isOtherSharing()) {
            speakerName = "";
        }
        if (inMeetingView != null) {
            inMeetingView.setBottomTipsParams(speakerName, 1, getMaxWidthOfBottomTips());
        }
    }

    /**
     * Tells a webinar attendee whether the audience can currently view the meeting.
     */
    private void showAllowAudienceJoinTip() {
        if (RedirectProxy.redirect("showAllowAudienceJoinTip()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        boolean isWebinarConf = (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR);
        boolean isConfAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isConfPause = NativeSDK.getConfStateApi().getConfIsPaused();
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        // Both the waiting room and waiting before the conference count as waiting, and suppress
        // the toast.
        boolean isInWaitingRoom = joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM
            || joinStatusType == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF;
        // Only a webinar attendee who is not waiting gets the toast; hosts, other roles and
        // non-webinar meetings return here.
        if (!isWebinarConf || NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_ATTENDEE
            || isInWaitingRoom) {
            return;
        }
        // A meeting that is paused, or that disallows audience join, shows the "unable to view"
        // text; only a meeting that allows audience join and is not paused shows the "view
        // started" text.
        String showTipText = (!isConfAllowAudienceJoin || isConfPause)
            ? Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_unable_view)
            : Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_start);
        ToastBuilder.getInstance().setContextReference(Utils.getApp())
                .setText(showTipText).setDuration(5000).show();
    }

    /**
     * Shows the reason a join failed; failedState must be non-null because its result is read
     * directly.
     */
    private void showJoinConfFailedDialog(JoinConfFailedState failedState, String failedInfo) {
        if (RedirectProxy.redirect("showJoinConfFailedDialog(com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState,java.lang.String)",
                new Object[]{failedState, failedInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingView == null) {
            return;
        }
        // This result skips any dialog and leaves the screen at once through goRouteOtherActivity
        // with code 0.
        if (failedState.getResult() == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            goRouteOtherActivity(0, null);
            return;
        }
        String action = ConfRouter.getJoinConfType();
        // The two-button dialog (cancel / go to login) is shown only when all three hold: an
        // anonymous join, an error listed in NEED_SHOW_DIALOG_ERRORS, and an app package name
        // equal to the fixed string. Every other case gets a single-button alert.
        if (ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(action)
            && Constants.NEED_SHOW_DIALOG_ERRORS.contains(failedState.getResult())
            && Utils.getApp().getPackageName().equals("com.huawei.CloudLink")) {
            inMeetingView.showBaseDialog(failedInfo, Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                (dialog, button, which) -> onJoinConfFailedLeaveClick(dialog, button, which),
                Utils.getResContext().getString(R.string.hwmconf_goto_login),
                (dialog, button, which) -> onJoinConfFailedLoginClick(dialog, button, which));
        } else {
            inMeetingView.showAlertDialog(failedInfo, Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                false, 3, (dialog, button, which) -> onJoinConfFailedExitClick(dialog, button, which));
        }
    }

    /**
     * Offers to send feedback about an error, then leaves the meeting screen whichever button is
     * pressed.
     */
    private void showQuickFeedbackDialog(String feedbackInfo) {
        if (RedirectProxy.redirect("showQuickFeedbackDialog(java.lang.String)", new Object[]{feedbackInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Null or empty text shows nothing and leaves the anonymous error flag untouched.
        if (TextUtils.isEmpty(feedbackInfo)) {
            return;
        }
        // The feedback prompt is appended to the error text, so the dialog shows both.
        feedbackInfo = feedbackInfo + Utils.getResContext().getString(R.string.hwmconf_app_feedback_message_tips);
        HCLog.info(TAG, " showQuickFeedbackDialog err " + feedbackInfo);

        // The anonymous error flag is raised before the dialog is shown and lowered by both
        // buttons before routing away with code -1.
        ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(true);
        if (inMeetingView != null) {
            inMeetingView.showBaseDialog(
                    feedbackInfo,
                    Utils.getResContext().getString(R.string.hwmconf_app_cancel),
                    (dialog, button, which) -> {
                        HCLog.info(TAG, " handleDisconnectTips: onResult cancel ");
                        ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(false);
                        goRouteOtherActivity(-1, null);
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, button, which) -> {
                        HCLog.info(TAG, " handleDisconnectTips: onResult confirm. ");
                        ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(false);
                        ToastBuilder.getInstance().setContextReference(Utils.getApp()).setText(
                                Utils.getResContext().getString(R.string.hwmconf_app_send_success)).setDuration(TWO_SECONDS).show();
                        goRouteOtherActivity(-1, null);
                    }
            );
        }
    }

    /**
     * A phone paired as remote control gets the leave dialog; otherwise the leave menu.
     */
    private void applyStrategy(InMeetingView view, ConfHelperImpl impl) {
        if (ConfUI.isIsRemoteControlMode()) {
            impl.showWhenLeaveConfRemoteControl();
        } else {
            impl.showWhenLeaveConf();
        }
    }

    /**
     * Builds the leave menu popup and picks its title from the join status and the role.
     */
    private void showWhenLeaveConf() {
        if (RedirectProxy.redirect("showWhenLeaveConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        String title = Utils.getResContext().getString(R.string.hwmconf_pop_title_leave_conf_other);
        // Host is checked after this, so a host waiting before the conference still gets the
        // leave-or-end title.
        if (NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF) {
            title = Utils.getResContext().getString(R.string.hwmconf_joinbeforehost_comfirm_leave_waiting);
        }
        // Starts empty and is handed, together with the built menu list, to buildPopWindowItem
        // before being shown.
        ArrayList leaveConfItems = new ArrayList<>();
        List<IConfMenu> buildLeaveItems = ConfUI.getConfLeaveConfPopwindowHandle().buildLeaveConfPopwindow();
        boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        if (isHost) {
            title = Utils.getResContext().getString(R.string.hwmconf_lang_native_leave_or_end_conf);
        }
        buildPopWindowItem(leaveConfItems, buildLeaveItems);
        inMeetingView.showLeavePopupWindow(leaveConfItems, title, false, (popWindowItem, position)
                -> onLeaveConfItemClick(popWindowItem, position));
    }

    /**
     * Leave dialog for remote-control use: a host gets leave and end actions, anyone else gets
     * cancel and confirm. Both variants can be dismissed by touching outside.
     */
    private void showWhenLeaveConfRemoteControl() {
        if ((RedirectProxy.redirect("showWhenLeaveConfRemoteControl()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport)) {
            return;
        }
        boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        if (isHost) {
            final String title = Utils.getResContext().getString(R.string.hwmconf_lang_native_leave_or_end_conf);
            new BaseDialogBuilder(inMeetingView.getActivity())
                    .setTitle(title)
                    .setTitleSize(14)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_pop_item_leave_conf),
                            com.huawei.hwmmobileconfui.R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                            (dialog, button, which) -> onRemoteControlLeaveClick(dialog, button, which))
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_pop_item_end_conf),
                            com.huawei.hwmmobileconfui.R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                            (dialog, button, which) -> onRemoteControlEndClick(dialog, button, which))
                    .show();
        } else {
            final String title = Utils.getResContext().getString(R.string.hwmconf_pop_title_leave_conf_other);
            new BaseDialogBuilder(inMeetingView.getActivity())
                    .setTitle(title)
                    .setTitleSize(14)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_mine_cancel),
                            com.huawei.hwmmobileconfui.R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                            (dialog, button, which) -> {
                                // The cancel action only dismisses the dialog; it has its own
                                // redirect check like the named methods.
                                if (RedirectProxy.redirect("lambda$showWhenLeaveConfRemoteControl$3(android.app.Dialog,android.widget.Button,int)",
                                        new Object[]{dialog, button, new Integer(which)}, null,
                                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                                    return;
                                }
                                dialog.dismiss();
                            })
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                            com.huawei.hwmmobileconfui.R.style.hwmconf_style_bg_remote_conrtol_dialog_button,
                            (dialog, button, which) -> onRemoteControlLeaveConfirmClick(dialog, button, which))
                    .show();
        }
    }

    // Body of startConfInitData(Intent), run around by the aspect
    static final void startConfInitDataAroundBody(ConfHelperImpl impl, Intent intent, JoinPoint point) {
        // Runs the start-up steps described in the overview; each early return below leaves the
        // view untouched.
        if (RedirectProxy.redirect("startConfInitData_aroundBody4(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl,android.content.Intent,org.aspectj.lang.JoinPoint)",
                new Object[]{impl, intent, point}, null,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Cleared before any return, so the waiting-P2P flag is false on every path except the P2P
        // branch, which sets it again.
        ConfUIConfig.getInstance().setWaitingP2PConf(false);
        if (impl.inMeetingView == null) {
            return;
        }
        // With no conference in progress, the screen is left with code -1 instead of drawing an
        // empty meeting.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            impl.goRouteOtherActivity(-1, null);
            HCLog.info(TAG, "leave InMeetingActivity for no conf exist");
            return;
        }
        boolean isVideo;
        boolean isOpenCamera;
        boolean isOpenMic;
        String subject;
        boolean isP2PConf;
        String calleeName;
        String calleeNumber;
        String calleeAccountId;
        // An Intent that lacks the keys still yields true for the booleans and null for the
        // strings. Without any Intent, the defaults are video with camera and mic on, not P2P, and
        // empty strings.
        if (intent != null) {
            isVideo = InMeetingUtils.isShowVideoConfView(intent.getBooleanExtra("isVideo", true));
            isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);
            isOpenMic = intent.getBooleanExtra("isOpenMic", true);
            subject = intent.getStringExtra("subject");
            isP2PConf = ConfRouter.ACTION_START_P2P_CONF.equals(intent.getAction());
            calleeName = intent.getStringExtra("callee_name");
            calleeNumber = intent.getStringExtra("callee_number");
            calleeAccountId = intent.getStringExtra("callee_account_id");
        } else {
            calleeAccountId = "";
            subject = "";
            calleeName = "";
            calleeNumber = "";
            isP2PConf = false;
            isVideo = true;
            isOpenCamera = true;
            isOpenMic = true;
        }
        impl.isVideoConf = isVideo;
        // The P2P type is derived from both flags, so a P2P audio call and a P2P video call are
        // stored as different types.
        ConfUIConfig.getInstance().setP2PConf(Constants.P2PConfType.getP2PConfType(isP2PConf, isVideo));
        // The toolbar stays disabled here; nothing in this method enables it again.
        impl.inMeetingView.setConfToolbarEnable(false);
        // updateMicBtn is given the negation of isOpenMic.
        impl.inMeetingView.updateMicBtn(!isOpenMic);
        impl.inMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        if (isVideo) {
            ConfRoleStrategyFactory.getStrategy().switchVideoView(impl.inMeetingView);
            impl.inMeetingView.updateCameraBtn(isOpenCamera);
        } else {
            // Only the Intent path can produce a null subject, hence this check before the audio
            // title is set.
            if (subject != null) {
                impl.inMeetingView.setAudioConfTitle(subject);
            }
            impl.inMeetingView.enableOrientationListener(false);
            impl.inMeetingView.setSpeakerBtnVisibility(0, 8);
        }
        // For a P2P call, the callee's name, number and account id are stored in ConfUIConfig and
        // the calling page replaces the toolbar. The screen is brought to the front over the lock
        // screen, and an avatar lookup is started.
        if (isP2PConf) {
            ConfUIConfig.getInstance().setWaitingP2PConf(true);
            CalleeInfoEx calleeInfo = new CalleeInfoEx(calleeName);
            calleeInfo.setNumber(calleeNumber);
            calleeInfo.setAccountId(calleeAccountId);
            ConfUIConfig.getInstance().setCalleeInfoOfP2PConf(calleeInfo);
            impl.inMeetingView.setP2PConfPage(null, calleeName, isVideo);
            impl.inMeetingView.setToolbarVisibility(View.GONE, false);
            impl.inMeetingView.setP2PConfPageVisibility(View.VISIBLE);
            LayoutUtil.setFrontToLock(Utils.getApp(), impl.inMeetingView.getActivity());
            impl.queryP2pConfCalleeAvatar(calleeAccountId, calleeNumber);
        } else {
            impl.inMeetingView.setToolbarVisibility(View.VISIBLE);
        }
        // Runs last, after the layout choice above, so the chat layout is set up on the final
        // page.
        impl.confHelperStateNotifyCallback.initChatMessageLayout();
    }

    /**
     * Schedules the one-shot check that ends a role switch TWO_SECONDS (2000 ms) from now.
     */
    private void startTimer() {
        if (RedirectProxy.redirect("startTimer()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Cancelling first leaves at most one pending role-switch task; with no view, the cancel
        // still happens and the flag stays as it was.
        cancelTimer();
        if (inMeetingView == null) {
            return;
        }
        // Set before scheduling, so a returnToConfAndHandleRoleChanged call in the next two
        // seconds is ignored.
        isStartTimer = true;
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            {
                // The redirect result is not checked here; the call is made only when the task
                // object is constructed.
                RedirectProxy.redirect("ConfHelperImpl$18(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$18$PatchRedirect);
            }

            @Override
            public void run() {
                // Runs on the Timer's own thread, not the main thread.
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$18$PatchRedirect).isSupport) {
                    return;
                }
                // If the switch has completed after two seconds, the overlay is hidden and
                // the switch tip is shown for THREE_SECONDS with gravity 17.
                if (ConfHelperImpl.isSwitchRoleCompleted(ConfHelperImpl.this) && inMeetingView != null) {
                    inMeetingView.setSwitchRoleOverlayViewVisibility(View.GONE);
                    inMeetingView.showToast(ConfHelperImpl.getSwitchRoleTips(ConfHelperImpl.this), THREE_SECONDS, Gravity.CENTER);
                }
                // Called whether or not the switch completed, so the timer state is always closed
                // out after the task runs.
                ConfHelperImpl.finishSwitchRoleTimer(ConfHelperImpl.this);
            }
        }, TWO_SECONDS);
    }

    // Initializes the static fields of the class
    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("ConfHelperImpl.java", ConfHelperImpl.class);
        returnConfInitDataStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
            "returnConfInitData", "com.huawei.hwmconf.presentation.interactor.ConfHelperImpl", "android.content.Intent",
            "intent", "", "void"), 0);
        startConfInitDataStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
            "startConfInitData", "com.huawei.hwmconf.presentation.interactor.ConfHelperImpl", "android.content.Intent",
            "intent", "", "void"), 0);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // The join-point parts are initialised before TAG is assigned.
        initJoinPointStaticParts();
        TAG = ConfHelperImpl.class.getSimpleName();
    }

    /**
     * Starts the once-a-second conference tick on a single pooled thread.
     */
    private void startConfTimer() {
        if (RedirectProxy.redirect("startConfTimer()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The executor is reused until stopConfTimer clears it.
        if (service == null) {
            service = Executors.newScheduledThreadPool(1);
        }
        // The first tick runs at once, then one runs every 1000 ms. For example, within 3.5 s
        // ticks run at 0, 1000, 2000 and 3000 ms, all off the main thread.
        service.scheduleAtFixedRate(() -> onConfTimerTick(), 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Acts only for encrypted calls: it hides the rotate control and shows the encryption
     * description. The encryption image is made visible only when isNsdkReady is also true.
     */
    private void updateEncryptCallView() {
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            inMeetingView.setRotateScreenVisibility(View.GONE);
            inMeetingView.showEncryptionConfDesc(true);
            if (ConfUIConfig.getInstance().isNsdkReady()) {
                inMeetingView.setEncryptionConfImageVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void acceptConf(boolean isAccept, Boolean isConfirm) {
        // The accept flow is delegated to the handler from ConfUI, which later passes its result
        // to acceptConfResult together with the caller's original flags.
        ConfUI.getCallOrConfAcceptDifferenceHandle()
                .dealInComingConf(new IHwmCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        acceptConfResult(isAccept, isConfirm, result);
                    }

                    @Override
                    public void onFailed(int retCode, String desc) {
                        HCLog.error(TAG, " dealInComingConf failed: " + retCode);
                    }
                });
    }

    /**
     * The meeting is accepted when the incoming check lets it through (no live work, or the user
     * chose the meeting); otherwise the invitation is rejected.
     */
    private void acceptConfResult(boolean isAccept, Boolean isConfirm, Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            doAcceptConf(isAccept, isConfirm);
        } else {
            rejectConf();
        }
    }

    @Override
    public void addListener() {
        HCLog.info(TAG, " addListener " + this);
        // The two state callbacks go to the same state API, and the other three go to their own
        // APIs. The callback fields are passed as they stand, so they must be assigned before
        // addListener runs.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confHelperStateNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(confCtrlNotifyCallback);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(confDeviceNotifyCallback);
        registerListenerService();

        // EventBus throws if the same instance is registered twice, so addListener must run only
        // once per instance before a matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void anonymousJoinConfInitData(Intent intent) {
        if (intent == null) {
            return;
        }
        // Both extras default to true, so an intent without them is treated as mic and camera on.
        boolean isOpenMic = intent.getBooleanExtra("isOpenMic", true);
        boolean isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);

        // The extras are read before this check, but nothing is applied once the view is gone.
        if (inMeetingView == null) {
            return;
        }
        inMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        // The mic button receives the negated flag while the camera button receives its flag
        // directly. For example, isOpenMic=true gives updateMicBtn(false).
        inMeetingView.updateMicBtn(!isOpenMic);
        inMeetingView.updateCameraBtn(isOpenCamera);
        inMeetingView.setToolbarVisibility(View.VISIBLE);
        ConfRoleStrategyFactory.getStrategy().switchVideoView(inMeetingView);
        // The toolbar is made visible but disabled at this point.
        inMeetingView.setConfToolbarEnable(false);
        if (!ConfUI.isShowExitBtn()) {
            inMeetingView.setExitBtnVisibility(View.GONE);
        }
        confHelperStateNotifyCallback.initChatBtn();
        confHelperStateNotifyCallback.initAudienceJoinBtn();
        initWaitingRoomView();
        confHelperStateNotifyCallback.initChatMessageLayout();
    }

    @Override
    public void destroy() {
        // Timers are stopped first so none of them tick after the view reference is cleared at the
        // end.
        cancelTimer();
        stopConfTimer();
        ConfUIConfig.getInstance().setNeedShowWaitingDialog(false);
        if (isNeedCreateFloat) {
            // While the participant screen is still open, the float window cannot be shown yet, so
            // the code polls for it to close instead.
            if (ParticipantActivity.isInParticipantActivity) {
                countDestroy = 0;
                // Poll up to 10 times until the participant page is left, then show the float window
                Observable.intervalRange(0, 10, 100, 100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long s) throws Exception {
                                // intervalRange(0, 10, 100, 100 ms) emits 10 ticks: the first
                                // after 100 ms, then one every 100 ms, so polling lasts about one
                                // second. Each tick runs on the main thread.
                                Activity curActivity = HCActivityManager.getInstance().getCurActivity();
                                countDestroy++;
                                // The window is shown only when the current activity is neither a
                                // meeting nor a participant screen, the participant flag is
                                // cleared and the request is still pending. Clearing the flag
                                // makes the remaining ticks do nothing.
                                if (!(curActivity instanceof InMeetingView)
                                        && !(curActivity instanceof ParticipantActivity)
                                        && !ParticipantActivity.isInParticipantActivity
                                        && isNeedCreateFloat) {
                                    FloatWindowsManager.getInstance().showFloatWindow();
                                    isNeedCreateFloat = false;
                                }
                                // On the tenth tick, a request that was never fulfilled is
                                // dropped, so no window appears later.
                                if (isNeedCreateFloat && countDestroy == 10) {
                                    isNeedCreateFloat = false;
                                }
                            }
                        }, e -> HCLog.error(TAG, e.toString()));
            } else {
                HCActivityManager.getInstance().setMarkedWaitingForFinished(false);
                Activity resumeActivity = HCActivityManager.getInstance().getResumeActivity();
                // If a meeting screen is already resumed again, the user is back in the meeting
                // and no floating window is shown.
                if (resumeActivity instanceof InMeetingView) {
                    HCLog.info(TAG, "destroy, do not show float window when curActivity (" + resumeActivity
                            + ") is InMeetingView");
                } else {
                    FloatWindowsManager.getInstance().showFloatWindow();
                }
                // The flag is cleared in both branches, so a later destroy does not show the
                // window again.
                isNeedCreateFloat = false;
            }
        }
        // The view is cleared after polling is scheduled. The polling consumer does not use the
        // view, so it is unaffected.
        inMeetingView = null;
    }

    @Override
    public void exit() {
        if (inMeetingView == null) {
            HCLog.info(TAG, " exit mInMeetingView is null ");
            return;
        }
        // Exit continues only while the conference is connected or the user is in the waiting
        // room. Otherwise it returns silently.
        if (!NativeSDK.getConfStateApi().getConfIsConnected() && !isInWaitingRoom()) {
            HCLog.info(TAG, " conf is not connected ");
            return;
        }
        // Without overlay permission, a dialog is shown and the screen stays open.
        // isNeedCreateFloat is left untouched, so no window is shown on destroy.
        if (!FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            inMeetingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_apply_folat_win_permission_tip),
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                        exitDialogResult(dialog, button, which);
                    });
            return;
        }
        // The flag must be set before finishOrGoHome, so that the destroy triggered by leaving the
        // screen sees it.
        isNeedCreateFloat = true;
        inMeetingView.finishOrGoHome();
    }

    @Override
    public void floatWindowReturnConf() {
        if (null == inMeetingView) {
            HCLog.error(TAG, "mInMeetingView is null");
            return;
        }
        // Only in magic-window layouts: rotations 1 and 3 are copied into the camera orientation
        // unchanged. Any other value, such as 0, leaves the camera orientation as it was.
        if (LayoutUtil.isUseMagicWindow(Utils.getApp())) {
            int currDispalyRotation = LayoutUtil.getCurrDispalyRotation(inMeetingView.getActivity());
            if (currDispalyRotation == 1) {
                CameraOrientation.setCameraOrientation(1);
            } else if (currDispalyRotation == 3) {
                CameraOrientation.setCameraOrientation(3);
            } else {
                HCLog.info(TAG, "floatWindowReturnConf run else");
            }
        }
    }

    @Override
    public void handleConfEnded(SDKERR result, ConfEndInfo confEndInfo) {
        HCLog.info(TAG, " handleConfEnded result: " + result);
        // The foreground service is stopped whether or not a view exists.
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
        if (inMeetingView != null) {
            // The dialog saying another host ended the meeting takes priority over the generic end
            // dialog. If neither applies, no dialog is shown but recycle still runs.
            if (confEndInfo != null && confEndInfo.getIsClosedByOtherHost()) {
                inMeetingView.showAlertDialog(
                        String.format(
                                Utils.getResContext().getString(R.string.hwmconf_host_ended_meeting),
                                confEndInfo.getOtherHost()),
                        Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                        false,
                        Gravity.CENTER,
                        (dialog, button, which) -> {
                            handleConfEndedDialogResult(result, dialog, button, which);
                        });
            } else if (needShowConfEndConfirmDialog(result)) {
                inMeetingView.showConfEndConfirmDialog(result);
            }
        }
        recycle();
    }

    @Override
    public void handleRaiseHandsUp(int attendeeId, boolean isRaise) {
        // An audience member in a paused webinar cannot raise a hand. A 5000 ms toast is shown
        // instead, and no SDK call is made.
        boolean isPause = NativeSDK.getConfStateApi().getConfIsPaused();
        if (ConfUIConfig.getInstance().isAudience() && isPause) {
            ToastBuilder.getInstance()
                    .setContextReference(Utils.getApp())
                    .setText(Utils.getResContext().getString(R.string.hwmconf_webinar_pause_and_unable_hand))
                    .setDuration(5000)
                    .show();
            return;
        }
        // The SDK reports its result asynchronously. Each callback checks the view for null
        // because destroy may have cleared it in the meantime.
        NativeSDK.getConfCtrlApi().attendeeHandsup(attendeeId, isRaise, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (inMeetingView != null) {
                    if (isRaise) {
                        inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_hands_up_tips), TWO_SECONDS,
                                Gravity.CENTER);
                    } else {
                        inMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_hands_down_tips), TWO_SECONDS,
                                Gravity.CENTER);
                    }
                    // The hands button changes only after the SDK confirms success, so a failure
                    // leaves it as it was.
                    inMeetingView.updateHandsBtn(isRaise);
                }
            }

            @Override
            public void onFailed(SDKERR sdKerr) {
                // Only whether attendeeId is 0 is logged, not the id itself.
                HCLog.error(TAG, "attendeeHandsup failed: " + sdKerr + ", isRaise: " + isRaise
                        + ", userId is 0? " + (attendeeId == 0));
            }

            @Override
            public void onRemind(@NonNull SDKERR sdKerr) {
                // The message is chosen in order: a formatted text for a timeout, otherwise the
                // factory message, otherwise a generic failure text. For example, a timeout while
                // raising gives the timeout string filled with the hand-up word.
                String errorMessage = ErrorMessageFactory.create(sdKerr);
                if (sdKerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    errorMessage = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            isRaise ? Utils.getResContext().getString(R.string.hwmconf_handup)
                                    : Utils.getResContext().getString(R.string.hwmconf_put_hands_down));
                }
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = isRaise ? Utils.getResContext().getString(R.string.hwmconf_hands_up_fail)
                            : Utils.getResContext().getString(R.string.hwmconf_hands_down_fail);
                }
                if (inMeetingView != null) {
                    inMeetingView.showToast(errorMessage, TWO_SECONDS, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Builds the incoming-invitation page. The checks run in a fixed order: view present, SDK
     * still in a conference, an invitation pending, intent present. Each failure after the view
     * check records a func_interrupt_join_conf UT event with its own error code and returns.
     */
    @Override
    public void incomingConfInitData(Intent intent) {
        if (RedirectProxy.redirect("incomingConfInitData(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        ChatPermissionSdkWrapper.getInstance().reportUt("ut_index_common_join_conf");
        // 删除之前可能存在的“会议中”通知栏
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), true);
        // Cleared before any check, so a stale waiting flag never survives an early return. Only
        // the P2P branch below sets it again.
        ConfUIConfig.getInstance().setWaitingP2PConf(false);
        if (inMeetingView == null) {
            return;
        }
        // The SDK no longer holds the conference, so the invitation is stale. The screen is closed
        // and the media player stopped before the interrupt is recorded.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            inMeetingView.justFinish();
            MediaUtil.getInstance().stopPlayer();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NOT_IN_CONF.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NOT_IN_CONF.getErrorDesc());
            return;
        }

        // Neither a conference nor a call invitation is pending in ConfUIConfig, so nothing is
        // shown.
        if (!ConfUIConfig.getInstance().isConfIncoming() && !ConfUIConfig.getInstance().isCallIncoming()) {
            HCLog.error(TAG, "incomingConfInitData no incoming msg now");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NO_MSG.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NO_MSG.getErrorDesc());
            return;
        }

        // Checked after the state checks, so those failures are recorded with their own codes even
        // when no intent was passed.
        if (intent == null) {
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NO_INTENT.getErrorCode(),
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.INVITATION_NO_INTENT.getErrorDesc());
            return;
        }

        // The "isVideo" extra defaults to true, so an intent without it is treated as a video
        // invitation before filtering.
        isVideoConf = InMeetingUtils.isShowVideoConfView(
                intent.getBooleanExtra("isVideo", true));

        boolean isP2PConf = intent.getBooleanExtra("is_p2p", false);

        // Stored globally so later code can ask isP2PConf. For example, is_p2p true with a video
        // invitation stores getP2PConfType(true, true).
        ConfUIConfig.getInstance().setP2PConf(Constants.P2PConfType.getP2PConfType(isP2PConf, isVideoConf));
        String subject = intent.getStringExtra("subject");
        confHandle = intent.getIntExtra("confHandle", 0);
        // A missing subject becomes "", so the page setters never receive null.
        if (null == subject) {
            subject = "";
        }
        autoAccept = intent.getBooleanExtra("is_auto_answer", false);
        // The toolbar stays hidden while the invitation page is up; joinConfInitData makes it
        // visible again.
        inMeetingView.setToolbarVisibility(View.GONE);

        int strId = isVideoConf ? com.huawei.hwmmobileconfui.R.string.hwmconf_incoming_video_conf_desc
                : com.huawei.hwmmobileconfui.R.string.hwmconf_incoming_audio_conf_desc;
        String desc = Utils.getResContext().getString(strId);
        ConfIncomingInfo confIncomingInfo = ConfUIConfig.getInstance().getConfIncomingInfo();
        // The reject button is hidden only when incoming info exists and its server type is MCU.
        // With no info it is shown.
        boolean isShowRejectBtn = confIncomingInfo == null ? true :
                confIncomingInfo.getConfServerType() != ConfServerType.MCU;
        // P2P invitations get their own page and set the waiting flag. All others use the generic
        // page with the video or audio description text.
        if (isP2PConf) {
            inMeetingView.setP2PConfIncomingPageVisibility(View.VISIBLE);
            inMeetingView.setP2PConfIncomingPage(null, subject, isVideoConf);
            ConfUIConfig.getInstance().setWaitingP2PConf(true);
        } else {
            inMeetingView.setIncomingPageVisibility(View.VISIBLE);
            inMeetingView.setIncomingPage(subject, desc, isVideoConf, false, isShowRejectBtn);
        }

        // The network type check completes asynchronously. Its result is delivered on the main
        // thread to handleNetworkTypeResult along with isP2PConf, and an error is only logged.
        PreMeetingCheck.getInstance().checkNetworkTypeV1(inMeetingView.getActivity()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (isWifi) -> handleNetworkTypeResult(isP2PConf, isWifi), (error) -> {
                    if (RedirectProxy.redirect("lambda$incomingConfInitData$12(java.lang.Throwable)", new Object[]{error}, null,
                            RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, error.toString());
                }
        );
    }

    /**
     * Sets up the in-meeting screen after joining. Without an intent the defaults are an empty
     * subject, video, and camera and mic both on.
     */
    @Override
    public void joinConfInitData(Intent intent) {
        if (RedirectProxy.redirect("joinConfInitData(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingView == null) {
            HCLog.error(TAG, " joinConfInitData mInMeetingView is null ");
            return;
        }
        HCLog.info(TAG, "joinConfInitData");

        String subject = "";
        boolean isVideo = true;
        boolean isOpenCamera = true;
        boolean isOpenMic = true;
        if (intent != null) {
            // getStringExtra can return null here. Only the audio branch reads subject, and it
            // checks with TextUtils.isEmpty first.
            subject = intent.getStringExtra("subject");
            isVideo = intent.getBooleanExtra("isVideo", true);
            isOpenCamera = intent.getBooleanExtra("isOpenCamera", true);
            isOpenMic = intent.getBooleanExtra("isOpenMic", true);
        }
        isVideoConf = isVideo;
        // The mic button receives the inverse of isOpenMic. For example, "isOpenMic" true passes
        // false.
        inMeetingView.updateMicBtn(isOpenMic ? false : true);
        inMeetingView.updateConfInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        inMeetingView.setConfToolbarEnable(false);

        // Setup order: chat button, audience-join button, waiting room view, then chat message
        // layout. The callback must be non-null.
        confHelperStateNotifyCallback.initChatBtn();
        confHelperStateNotifyCallback.initAudienceJoinBtn();
        initWaitingRoomView();
        confHelperStateNotifyCallback.initChatMessageLayout();

        // Video conferences let the role strategy choose the video layout, and the camera button
        // follows isOpenCamera. Audio conferences set the title when a subject exists, stop
        // orientation tracking and switch to the audio view.
        if (isVideoConf) {
            ConfRoleStrategyFactory.getStrategy().switchVideoView(inMeetingView);
            inMeetingView.updateCameraBtn(isOpenCamera);
        } else {
            if (!TextUtils.isEmpty(subject)) {
                inMeetingView.setAudioConfTitle(subject);
            }
            // 音频会议不需要检测手机方向
            inMeetingView.enableOrientationListener(false);

            switchAudioView();
        }

        // Shown last, only after the layout has been chosen.
        inMeetingView.setToolbarVisibility(View.VISIBLE);
    }

    /**
     * Back exits only when the conference is connected or the user is in the waiting room.
     * Otherwise the press is logged and ignored, and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onBackPressed ");
        if (NativeSDK.getConfStateApi().getConfIsConnected() || isInWaitingRoom()) {
            exit();
        } else {
            HCLog.error(TAG, " onBackPressed conf is not connected ");
        }
    }

    /**
     * Shows a confirm dialog before joining as audience, with wording chosen from two SDK flags.
     */
    @Override
    public void onClickAudienceJoin() {
        if (RedirectProxy.redirect("onClickAudienceJoin()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onClickAudienceJoin ");
        boolean allowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean pause = NativeSDK.getConfStateApi().getConfIsPaused();
        // If the conference is not paused and audience join is allowed, the dialog shows
        // view_or_pause and unable_view_and_chat. In any other case, such as paused, it shows
        // view_or_not and view_after_start.
        String title = (!pause && allowAudienceJoin)
                ? Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_or_pause)
                : Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_or_not);
        String message = (!pause && allowAudienceJoin)
                ? Utils.getResContext().getString(R.string.hwmconf_webinar_unable_view_and_chat)
                : Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_after_start);
        if (inMeetingView != null) {
            inMeetingView.showTitleDialog(title,
                    message,
                    Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                    (dialog, view, which) -> {
                        if (RedirectProxy.redirect("lambda$onClickAudienceJoin$22(android.app.Dialog,android.widget.Button,int)",
                                new Object[]{dialog, view, new Integer(which)}, null,
                                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                            return;
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, view, which) -> onConfirmAudienceJoin(dialog, view, which));
        }
    }

    /**
     * Opens the live-address dialog in the current foreground activity with the present live
     * status.
     */
    @Override
    public void onClickCloudLive() {
        if (RedirectProxy.redirect("onClickCloudLive()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        isInCloudLive = NativeSDK.getConfStateApi().getConfCloudLive() == CloudLiveStatus.CLOUD_LIVE_RUNNING;
        ConfBaseInfo meetInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetInfo != null) {
            liveAddress = meetInfo.getLiveRoomAddress();
        }
        HCLog.info(TAG, "liveAddress:" + liveAddress);
        // An empty address forces the status to off even when the SDK reports running, so the
        // dialog never shows a running stream without an address.
        if (TextUtils.isEmpty(liveAddress)) {
            isInCloudLive = false;
        }

        // The switch control goes to onClickLiveSwitch and the copy button to
        // onClickCopyLiveAddress.
        CloudLiveUtil.showLiveAddressDialog(HCActivityManager.getInstance().getCurrentActivity(),
                liveAddress,
                isInCloudLive,
                v -> onClickLiveSwitch(v),
                (dialog, view, which) -> onClickCopyLiveAddress(dialog, view, which)
        );
    }

    /**
     * Toggles the subtitle component, reports the click to UT, sets the in-meeting subtitle state
     * and marks the menu as clicked.
     */
    @Override
    public void onClickSubtitlesMenu() {
        if (RedirectProxy.redirect("onClickSubtitlesMenu()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // 用户点击“字幕”：切换字幕显隐状态。
        inMeetingView.setSubtitleComponentVisibility(SubtitlesManager.getInstance().isShowSubtitles() ? View.GONE
                : View.VISIBLE);
        // The resource entry name of the subtitle button serves as the UT component name.
        String componentName = Utils.getApp().getResources()
                .getResourceEntryName(com.huawei.hwmmobileconfui.R.id.hwmconf_subtitle_btn);
        // isShowSubtitles is read again here, after the visibility change. The UT value and the
        // openSubtitle value follow the flag as it stands at that point.
        SubtitlesManager.getInstance().addUTUiUserClickWithStatus(
                componentName, !SubtitlesManager.getInstance().isShowSubtitles());

        // 没有特殊处理的情况下，切换字幕显隐状态后始终回调会议中字幕开启状态。
        SubtitlesManager.getInstance().openSubtitle(!SubtitlesManager.getInstance().isShowSubtitles());

        // 记录用户手动点击过字幕菜单。
        SubtitlesManager.getInstance().setSubtitlesMenuClicked();
    }

    /**
     * EventBus calls this on the main thread, and only while this object is registered. Hang-up
     * either ends or rejects the call; accept is handed off once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveP2PConfEvent(P2PConfEvent event) {
        if (RedirectProxy.redirect("onReceiveP2PConfEvent(com.huawei.hwmconf.presentation.eventbus.P2PConfEvent)",
                new Object[]{event}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onReceiveP2PConfEvent event : " + event.name());
        // If the conference is already connected, hang-up ends it. Before connection it rejects
        // the invitation.
        if (event == P2PConfEvent.TYPE_HANG_UP) {
            if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                endConf();
            } else {
                rejectConf();
            }

        } else if (event == P2PConfEvent.TYPE_ACCEPT_AUDIO || event == P2PConfEvent.TYPE_ACCEPT_VIDEO) {
            // The accepting flag is set before the post, so a second accept event that arrives
            // before handling is dropped. The rejectConf callbacks clear the flag for P2P
            // conferences.
            if (ConfUIConfig.getInstance().isAcceptingP2PConf()) {
                HCLog.info(TAG, " onReceiveP2PConfEvent isAcceptingP2PConf ");
                return;
            }
            ConfUIConfig.getInstance().setAcceptingP2PConf(true);
            // Posted to the global handler, so the accept is handled after this event callback
            // returns.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> handleAcceptP2PConf(event));
        }
    }

    @Override
    public void muteSelf(boolean mute) {
        if (RedirectProxy.redirect("muteSelf(boolean)", new Object[]{new Boolean(mute)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        handleMuteSelf(mute);
    }

    /**
     * Subscribes this object, as an IViewDataObserver, to message id 400011 on ConfMsgHandler.
     */
    @Override
    public void registerListenerService() {
        if (RedirectProxy.redirect("registerListenerService()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " registerListenerService " + this);
        ConfMsgHandler.getInstance().registerObserver(400011, this);
    }

    /**
     * Sends the reject for confHandle asynchronously. The screen is closed and the player stopped
     * right away, without waiting for the SDK result.
     */
    @Override
    public void rejectConf() {
        if (RedirectProxy.redirect("rejectConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        NativeSDK.getConfMgrApi().rejectConf(confHandle, new SdkCallback<Void>() {
            {
                // Instance initializer: the redirect call runs on construction, and its result is
                // ignored.
                RedirectProxy.redirect("ConfHelperImpl$6(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$6$PatchRedirect);
            }

            @Override
            public void onSuccess(Void result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$6$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " rejectConf onSuccess ");
                // Success and failure both clear the accepting flag for P2P conferences, so a
                // later accept event is handled again.
                if (ConfUIConfig.getInstance().isP2PConf()) {
                    ConfUIConfig.getInstance().setAcceptingP2PConf(false);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{error}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$6$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " rejectConf onFailed retCode: " + error);
                if (ConfUIConfig.getInstance().isP2PConf()) {
                    ConfUIConfig.getInstance().setAcceptingP2PConf(false);
                }
            }
        });
        if (inMeetingView != null) {
            inMeetingView.justFinish();
        }
        MediaUtil.getInstance().stopPlayer();
    }

    /**
     * Asks the SDK to leave. Success and failure run the same cleanup, and failure also records a
     * leave UT with the error value and passes null instead of "" to clearToolInfo.
     */
    @Override
    public void leaveConf() {
        if (RedirectProxy.redirect("leaveConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " leaveConf ");
        NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
            {
                RedirectProxy.redirect("ConfHelperImpl$8(com.huawei.hwmconf.presentation.interactor.ConfHelperImpl)",
                        new Object[]{ConfHelperImpl.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$8$PatchRedirect);
            }

            @Override
            public void onSuccess(Void result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$8$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " leaveConf onSuccess joinConfType: " + ConfRouter.getJoinConfType());
                // Cleanup order: stop the foreground service without the flag used by
                // incomingConfInitData, clear tool info, release conference UI resources, then
                // notify the external handler.
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                ConfHelperImpl.clearToolInfo(ConfHelperImpl.this, 0, "");
                ConfUIConfig.getInstance().clearConfUIResource();
                // The notify handler is optional; both the config and the handler are checked
                // before onLeaveConf(0).
                if (HWMBizSdk.getBizSdkConfig() != null && HWMBizSdk.getBizSdkConfig().getClmNotifyHandler() != null) {
                    HWMBizSdk.getBizSdkConfig().getClmNotifyHandler().onLeaveConf(0);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{error}, this,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$8$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " leaveConf on failed retCode: " + error);
                Foundation.getUTHandle().addUTLeaveConf(error.getValue(), false);
                ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                ConfHelperImpl.clearToolInfo(ConfHelperImpl.this, 0, null);
                ConfUIConfig.getInstance().clearConfUIResource();
                if (HWMBizSdk.getBizSdkConfig() != null && HWMBizSdk.getBizSdkConfig().getClmNotifyHandler() != null) {
                    HWMBizSdk.getBizSdkConfig().getClmNotifyHandler().onLeaveConf(0);
                }
            }
        });
        // Posted as soon as the request is sent, before either callback runs. Subscribers
        // therefore learn of an active leave without waiting for the SDK result.
        EventBus.getDefault().post(new LeaveOrEndConfActivelyState());
    }
    /**
     * Static join-point descriptors that Factory.makeJP combines with this instance and the Intent
     * to build the JoinPoint handed to UiHook for returnConfInitData and startConfInitData
     * respectively.
     */
    private static JoinPoint.StaticPart returnConfInitDataStaticPart;
    private static JoinPoint.StaticPart startConfInitDataStaticPart;

    @Override
    public void removeListener() {
        // As in every method here, the redirect check runs first, and when its result reports
        // isSupport the rest of the body is skipped.
        if (RedirectProxy.redirect("removeListener()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " removeListener " + this);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(this.confHelperStateNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(this.confStateNotifyCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(this.confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(this.confCtrlNotifyCallback);
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(this.confDeviceNotifyCallback);
        // Besides the SDK callbacks, removeListener also runs unRegisterListenService, so a caller
        // that tears down through removeListener does not need to call both.
        unRegisterListenService();
        EventBus.getDefault().unregister(this);
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    @TimeConsume(limit = 500)
    public void returnConfInitData(Intent intent) {
        try {
            if (RedirectProxy.redirect("returnConfInitData(android.content.Intent)", new Object[]{intent}, this,
                    RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                return;
            }
            // The method body runs inside the UI hook's timeout check.
            JoinPoint point = Factory.makeJP(returnConfInitDataStaticPart, this, this, intent);
            UiHook hook = UiHook.aspectOf();
            Object[] os = {this, intent, point};
            hook.methodTimeoutCheck(new ReturnConfInitDataClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    public void showFloatWindow() {
        if (RedirectProxy.redirect("showFloatWindow()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Follows the same path as returnConfInitData, but with its own static part and closure class
     * and a limit of 200.
     */
    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    @TimeConsume(limit = 200)
    public void startConfInitData(Intent intent) {
        try {
            if (RedirectProxy.redirect("startConfInitData(android.content.Intent)", new Object[]{intent}, this,
                    RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                return;
            }
            // The method body runs inside the UI hook's timeout check.
            JoinPoint point = Factory.makeJP(startConfInitDataStaticPart, this, this, intent);
            UiHook hook = UiHook.aspectOf();
            Object[] os = {this, intent, point};
            hook.methodTimeoutCheck(new StartConfInitDataClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    public void acceptConf(boolean z) {
        if (RedirectProxy.redirect("acceptConf(boolean)", new Object[]{new Boolean(z)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Maps the caller's flag through InMeetingUtils.isShowVideoConfView, then delegates to the
        // two-argument acceptConf, whose second argument is always null from here.
        acceptConf(InMeetingUtils.isShowVideoConfView(z), null);
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    public void leaveOrEndConf() {
        if (RedirectProxy.redirect("leaveOrEndConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The no-argument form always leaves with LeaveConfMode.MODE_NORMAL.
        leaveOrEndConf(LeaveConfMode.MODE_NORMAL);
    }

    /**
     * Runs on the main thread. The toast needs both a view and an InMeetingActivity as the current
     * activity; otherwise the event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeAllowRenameChange(AllowRenameState allowRenameState) {
        if (RedirectProxy.redirect("subscribeAllowRenameChange(com.huawei.hwmconf.presentation.eventbus.AllowRenameState)",
                new Object[]{allowRenameState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "subscribeAllowRenameChange isAllow : " + allowRenameState.isAllow());
        Activity currentActivity = HCActivityManager.getInstance().getCurrentActivity();
        if (this.inMeetingView != null && currentActivity != null && (currentActivity instanceof InMeetingActivity)) {
            // Picks the allow or not-allow string according to the event and passes it to
            // InMeetingView.showToast with the values 2000 and 17.
            this.inMeetingView.showToast(Utils.getResContext().getString(allowRenameState.isAllow() ? R.string.hwmconf_allow_participant_rename : R.string.hwmconf_not_allow_participant_rename), TWO_SECONDS, Gravity.CENTER);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState applicationState) {
        if (RedirectProxy.redirect("subscribeApplicationState(com.huawei.hwmfoundation.eventbus.ApplicationState)",
                new Object[]{applicationState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Background and foreground changes are ignored entirely while the SDK reports no
        // connected conference.
        if (!NativeSDK.getConfStateApi().getConfIsConnected()) {
            return;
        }
        // Only BACKGROUND goes to handleEnterBackground; every other state is treated as
        // foreground.
        if (applicationState.getState() == ApplicationState.State.BACKGROUND) {
            handleEnterBackground();
        } else {
            handleEnterForeground();
        }
    }

    /**
     * Sticky, so a CallReachableEvent posted before this instance subscribed is still delivered
     * once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeCallReachableEvent(CallReachableEvent callReachableEvent) {
        if (RedirectProxy.redirect("subscribeCallReachableEvent(com.huawei.hwmconf.presentation.eventbus.CallReachableEvent)",
                new Object[]{callReachableEvent}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // An unreachable call schedules two tasks on the global handler: a toast after 1000 ms
        // with its duration set to 3000, and onCallUnreachableTimeout after 4000 ms. The gap
        // between the two delays (4000 - 1000 = 3000) equals that duration.
        if (!callReachableEvent.isReachable()) {
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                // The lambda makes its own redirect check, passing no instance, before building
                // the toast.
                if (RedirectProxy.redirect("lambda$subscribeCallReachableEvent$30()", new Object[0], null,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                    return;
                }
                ToastBuilder.getInstance().setContextReference(Utils.getApp()).setText(Utils.getResContext().getString(R.string.hwmconf_call_unreachable)).setDuration(THREE_SECONDS).show();
            }, 1000);
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> onCallReachable(), 4000);
        }
        // Reached for reachable and unreachable events alike, after any scheduling above.
        EventBus.getDefault().removeStickyEvent(callReachableEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(DataShareState dataShareState) {
        if (RedirectProxy.redirect("subscribeDataShareState(com.huawei.hwmconf.presentation.eventbus.DataShareState)",
                new Object[]{dataShareState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " subscribeDataShareState dataShareState " + dataShareState.getState().name());
        // START clears the speaker tips by passing null, and STOP restores them from the SDK's
        // current speaker list; any other state changes nothing.
        if (dataShareState.getState() == DataShareState.State.START) {
            setSpeakerBottomTips(null);
        } else if (dataShareState.getState() == DataShareState.State.STOP) {
            setSpeakerBottomTips(NativeSDK.getConfStateApi().getSpeakerList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeGoRouteOtherActivityNotify(GoRouteOtherActivityNotify goRouteOtherActivityNotify) {
        String string;
        if (RedirectProxy.redirect("subscribeGoRouteOtherActivityNotify(com.huawei.hwmconf.presentation.eventbus.GoRouteOtherActivityNotify)",
                new Object[]{goRouteOtherActivityNotify}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Four results carry the conference-ended string: the network-break no-stream end, the
        // control timeout and the two MMR rejoin failures. For example, SDK_CONFCTRL_TIMEOUT
        // routes with hwmconf_is_ended, while any other result routes with a null message.
        if (goRouteOtherActivityNotify.getResult() == SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK.getValue() || goRouteOtherActivityNotify.getResult() == SDKERR.SDK_CONFCTRL_TIMEOUT.getValue() || goRouteOtherActivityNotify.getResult() == SDKERR.SDK_CONF_END_MMR_REJOIN_FAIL.getValue() || goRouteOtherActivityNotify.getResult() == SDKERR.CMS_CTRL_HANGUP_MMR_REJOIN_FAILED.getValue()) {
            string = Utils.getResContext().getString(R.string.hwmconf_is_ended);
        } else {
            string = null;
        }
        goRouteOtherActivity(goRouteOtherActivityNotify.getResult(), string);
    }

    /**
     * Sticky like the reachability subscription, so a failure posted before registration is still
     * handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeJoinConfFailedNotify(JoinConfFailedState joinConfFailedState) {
        if (RedirectProxy.redirect("subscribeJoinConfFailedNotify(com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState)",
                new Object[]{joinConfFailedState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The event goes to EventBus.getDefault().v before any check, so this step happens even when the
        // early return below is taken.
        EventBus.getDefault().removeStickyEvent(joinConfFailedState);
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        boolean isCallExist = ChatPermissionSdkWrapper.getInstance().isCallExist();
        HCLog.info(TAG, " subscribeJoinConfFailedNotify isConfExist: " + isInConf + " isCallExist: " + isCallExist);
        // A join failure is ignored when the SDK still reports being in a conference or the chat
        // wrapper reports an existing call.
        if (isInConf || isCallExist) {
            return;
        }
        // The mapped message decides the last two branches: a non-empty message leads to the
        // failure dialog, while an empty one routes with the SDK's own description.
        String create = ErrorMessageFactory.create(joinConfFailedState.getResult());
        // A control timeout shows the quick-feedback dialog with the mapped message only when the
        // strategy allows it. Otherwise it routes using the event's description rather than the
        // mapped text.
        if (joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            if (ConfUI.getInstance().getQuickFeedbackDialogStrategy().isShowQuickFeedbackDialog()) {
                showQuickFeedbackDialog(create);
            } else {
                goRouteOtherActivity(SDKERR.SDK_CONFCTRL_TIMEOUT.getValue(), joinConfFailedState.getDesc());
            }
        } else if (joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_TIMEOVER_END_CONF || joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_CHAIR_END_CONF || joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_END_FORCE_OPEN_CAMERA_HANGUP) {
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), ErrorMessageFactory.create(joinConfFailedState.getResult()));
        } else if (joinConfFailedState.getResult() == SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST) {
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), ErrorMessageFactory.create(joinConfFailedState.getResult()));
        } else if (joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_CALLEE_REFUSED_END_CONF || joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_CALLEE_TIMEOUT_END_CONF) {
            HCLog.info(TAG, " subscribeJoinConfFailedNotify this error is already handled in ContactDetailActivity ");
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), ErrorMessageFactory.create(joinConfFailedState.getResult()));
        } else if (!TextUtils.isEmpty(create)) {
            HCLog.info(TAG, " subscribeJoinConfFailedNotify err " + create);
            // Before the dialog, the difference handler's dealAnonymouseErrorInfo is called with
            // true.
            ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(true);
            showJoinConfFailedDialog(joinConfFailedState, create);
        } else {
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), joinConfFailedState.getDesc());
        }
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    public void unRegisterListenService() {
        if (RedirectProxy.redirect("unRegisterListenService()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " unRegisterListenService " + this);
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    @Override // com.huawei.hwmconf.sdk.common.IViewDataObserver
    public void viewDataChanged(int i, Object obj) {
        if (RedirectProxy.redirect("viewDataChanged(int,java.lang.Object)", new Object[]{new Integer(i), obj}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (i == 400011) {
            if (obj instanceof WatchInfoModel) {
                handleWatch((WatchInfoModel) obj);
            } else {
                HCLog.error(TAG, "receive CONF_HANDLE_WATCH, obj is not WatchInfoModel:" + obj);
            }
        } else {
            HCLog.error(TAG, "viewDataChanged, may miss handle this msg, indKey is " + i);
        }
    }

    /**
     * Turns a menu entry into a popup item. The text and the checked and unchecked strings come
     * from resource ids resolved against Utils.getResContext, while the item itself is built with
     * Utils.getApp. When the redirect check reports isSupport, its result is returned cast to
     * PopWindowItem instead.
     */
    private PopWindowItem buildPopWindowItem(IConfMenu iConfMenu) {
        RedirectProxy.Result result = RedirectProxy.redirect("buildPopWindowItem(com.huawei.hwmconf.presentation.dependency.menu.IConfMenu)",
                new Object[]{iConfMenu}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (PopWindowItem) result.result;
        }
        PopWindowItem popWindowItem = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(iConfMenu.getTextRes()));
        // Only EndConfMenu entries get the red text color; every other item keeps its default.
        if (iConfMenu instanceof EndConfMenu) {
            popWindowItem.setTextColor(com.ralrerel.hccommonui.R.color.hwmconf_popupwindow_item_text_red);
        }
        popWindowItem.setId(iConfMenu.getId());
        popWindowItem.setImage(iConfMenu.getImage());
        popWindowItem.setCheckedText(Utils.getResContext().getString(iConfMenu.getCheckedText()));
        popWindowItem.setUnCheckedText(Utils.getResContext().getString(iConfMenu.getUnCheckedText()));
        // The source menu is kept as the tag, so whatever handles the item can get the IConfMenu
        // back.
        popWindowItem.setTag(iConfMenu);
        return popWindowItem;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
