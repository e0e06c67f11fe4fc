/*
 * Presenter behind the in-meeting screen for both conferences and two-party calls. It turns
 * toolbar, menu, dialog and lifecycle events from InMeetingView into calls on the helpers grouped
 * in InMeetingHelper and on the NativeSDK state, device and control APIs. The constructor
 * registers listeners on those helpers and onDestroy removes them, after which the view and helper
 * fields are null. Start-up runs initDataWithIntent, initViews and initViewsAroundBody, which try
 * call set-up, then conference set-up, then a restore fallback. Mic and camera permissions flow
 * from checkPermission through resolveRequestPermissionType to doRequestPermission and the grant
 * handlers. Most methods first call RedirectProxy.redirect with their own signature and return at
 * once when it reports isSupport.
 */
package com.huawei.hwmconf.presentation.presenter;
import com.huawei.hwmbiz.eventbus.AudioRouterRequestPermissionEvent;
import com.huawei.hwmconf.presentation.util.PhoneStatePermissionUtil;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.annotation.NonNull;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.interactor.ParticipantAddHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.subscriber.InMeetingSubscriber;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import com.huawei.imchat.ImChatManager;
import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.interactor.DynamicModelHelper;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.RotationUtil;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.app.Dialog;
import android.widget.Button;
import com.huawei.hwmcommonui.ui.popup.dialog.checkbox.CheckBoxDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmbiz.eventbus.SatisfactionSurveyCloseEvent;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmconf.presentation.eventbus.DeprecatedSDKHintNotify;
import com.huawei.hwmconf.presentation.model.InMeetingPermissionRunnable;
import com.huawei.hwmconf.presentation.util.CheckNickNameUtil;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.RenameType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import android.app.Activity;
import android.provider.Settings;
import com.huawei.hwmbiz.login.model.PrivacyModel;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmcommonui.utils.ClipboardUtil;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.NonceType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import java.util.ArrayList;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.dependency.share.model.QRCodeShareModel;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant.FunctionInterruptErrorCode;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmconf.presentation.eventbus.InMeetingStartEvent;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.interactor.ConfRoleStrategyFactory;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmfoundation.utils.PageCutCacheUtil;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmbiz.login.model.PrivacyType;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams;
import com.huawei.hwmconf.presentation.eventbus.HomePageTabSwitchState;
import com.huawei.hwmconf.presentation.eventbus.InviteShareState;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
public class InMeetingPresenter extends InMeetingBasePresenter implements ConfToolbarListener, SimCallStateHelper.Listener, RemoteControlConfToolbar.Listener {
    private static final long MAX_WAIT_ROLE_CHANGED_DELAY = 1000;
    /**
     * Log tag for the HCLog calls in this class, the anonymous callbacks and lambdas included.
     */
    private static final String TAG = InMeetingPresenter.class.getSimpleName();

    /**
     * True while the screen is finishing the ordinary way. onStart sets it, onClickChat clears it
     * before leaving for the message page, and onDestroy hands its negation to
     * ConfUIConfig.setForegroundHideFloatView, so a screen left through chat passes true there. It
     * can also be set directly through setIsNormalFinish or setNormalFinish.
     */
    private boolean isNormalFinish;

    /**
     * Guards recordDataForShowFloatWindow so the page index and view type are written to
     * ConfUIConfig once per visible period. It is set after a successful record and cleared again
     * in onPause, so each pause/stop cycle records afresh.
     */
    private boolean isReCordData;

    /**
     * Set at the end of onClickMic once the guards there have passed. While true,
     * handleMeetingInfoChanged no longer starts the automatic mic/camera permission check, so a
     * user who has already acted on the mic is not asked again by that path.
     */
    private boolean hasClickedMic;

    /**
     * Static, so the flag outlives a single presenter. onClickInvite refuses a second
     * call-to-conference transfer while it is set; it is cleared through setIsDoingTransToConf or
     * in onDestroy.
     */
    static boolean isDoingTransToConf;

    /**
     * Read from the "isPush" intent extra in initDataWithIntent; onStart then reports a push UT
     * event through Login.getPushApi when that API is present.
     */
    private boolean isPush;

    /**
     * Nulled in onDestroy, so many methods here check it for null before use; those that do not
     * assume they run while the screen is alive.
     */
    private InMeetingView mInMeetingView;

    /**
     * Gives access to the conference, call, share, device, chat and other helpers. Nulled in
     * onDestroy after their listeners have been removed.
     */
    private InMeetingHelper mInMeetingHelper;

    /**
     * Created with this presenter on each initDataWithIntent call that has an intent, and
     * destroyed in onDestroy.
     */
    private InMeetingSubscriber mInMeetingSubscriber;

    /**
     * Set through setPersonalUser. When true, inviting attendees first shows the create-enterprise
     * dialog instead of opening the add-attendees page.
     */
    private boolean isPersonalUser;

    /**
     * Starts empty and is replaced by the server address from the cached login settings, loaded on
     * the worker scheduler in initViewsAroundBody; a failed load leaves it empty.
     */
    private String serverAddress;

    /**
     * Last Surface rotation (ROTATION_0 to ROTATION_270, that is 0 to 3) that
     * handleRotateScreenStateChanged acted on. A rotation it rejects leaves this value unchanged,
     * so the next sensor event is judged against the same base.
     */
    private int lastRotation;

    /**
     * Set by resolveRequestPermissionType when the saved mic preference is on and audio permission
     * is missing, but the audio request was held back because the conference is all-muted and self
     * is not host. handleOnSelfRoleChanged uses it to re-run the permission check if the host role
     * arrives soon after.
     */
    private boolean inForbiddenAudioForAllMuteReasonState;

    /**
     * Wall-clock time from System.currentTimeMillis when the flag above was set;
     * handleOnSelfRoleChanged compares the elapsed time against a 1000 ms window.
     */
    private long inForbiddenAudioForAllMuteReasonStateStart;

    /**
     * Intent action of the entry that opened the screen, stored in initViewsAroundBody. The grant
     * handlers use it to tell an outgoing call from a conference, and handleMeetingInfoChanged
     * clears it once it has started the deferred permission check.
     */
    private String actionForCheckPermission;

    public InMeetingPresenter(@NonNull InMeetingView view, @NonNull InMeetingHelper inMeetingHelper) {
        super(view);
        isReCordData = false;
        isNormalFinish = true;
        hasClickedMic = false;
        inForbiddenAudioForAllMuteReasonState = false;
        inForbiddenAudioForAllMuteReasonStateStart = 0;
        serverAddress = "";
        lastRotation = 0;
        mInMeetingView = view;
        mInMeetingHelper = inMeetingHelper;
        // Each addListener here is paired with a removeListener in onDestroy; a helper added on
        // one side and not the other would keep a listener after the screen is gone or remove one
        // that was never added.
        mInMeetingHelper.getConfHelper().addListener();
        mInMeetingHelper.getCallHelper().addListener();
        mInMeetingHelper.getShareHelper().addListener();
        mInMeetingHelper.getDeviceHelper().addListener();
        mInMeetingHelper.getDataConfHelper().addListener();
        mInMeetingHelper.getCommonHelper().addListener();
        mInMeetingHelper.getWaitingRoomHelper().addListener();
        mInMeetingHelper.getConfRecordHelper().addListener();
        mInMeetingHelper.getInformationSecurityHelper().addListener();
        // The chat helper is registered only when conference chat is enabled, and onDestroy tests
        // the same TupConfig flag before removing it, so both sides stay in step.
        if (TupConfig.isNeedConfChat()) {
            mInMeetingHelper.getChatHelper().addListener();
        }
        // Makes this presenter receive onSimInComingStateChanged; onDestroy sets the listener back
        // to null.
        SimCallStateHelper.getInstance().setListener(this);
        // The screen starts with no attendee list stored in ConfUIConfig.
        ConfUIConfig.getInstance().setAttendeeList(null);
    }

    /**
     * Records a UI click with a status flag: the "hwmconf_" prefix is stripped from the resource
     * entry name and the flag becomes "1" or "0". For key "hwmconf_inmeeting_mic_btn" and true the
     * event is ("InMeeting", "inmeeting_mic_btn", {"status":"1"}). A JSONException is only logged
     * and the click is then not recorded.
     */
    private void addUTUiUserClickWithStatus(String key, boolean status) {
        try {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", key.replace("hwmconf_", ""),
                    new JSONObject().put("status", status ? "1" : "0"));
        } catch (JSONException e) {
            HCLog.error(TAG, "addUTUiUserClickWithStatus JSONException");
        }
    }

    private void checkPermission() {
        // Both preference reads run on the worker scheduler and the resulting permission type is
        // observed on the main thread, where the request flow works with the activity. An error in
        // either read is only logged and no permission is asked.
        getRequestPermissionType().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe(requestPermissionType -> onRequestPermissionTypeReady(requestPermissionType),
                        throwable -> HCLog.error(TAG, "checkPermission:" + throwable.toString()));
    }

    /**
     * Maps the difference between two screen rotations to a clockwise, anticlockwise or unknown turn.
     */
    private int checkRotation(int rotation, int lastRotation) {
        // Rotations are Surface values 0 to 3, so a quarter turn across the wrap shows as ±3.
        // Examples: 0 to 3 gives 3 and 1 to 0 gives -1, both anticlockwise; 3 to 0 gives -3 and 0
        // to 1 gives 1, both clockwise; 0 to 2 gives 2, a half turn, which is logged and returned
        // as unknown.
        int rotationDifference = rotation - lastRotation;
        if (rotationDifference == -1 || rotationDifference == 3) {
            return Constants.RotationOrientationType.SCREEN_ROTATION_ANTICLOCKWISE.getTypeCode();
        } else if (rotationDifference == 1 || rotationDifference == -3) {
            return Constants.RotationOrientationType.SCREEN_ROTATION_CLOCKWISE.getTypeCode();
        } else {
            HCLog.error(TAG, "checkRotation error\uff0c newRotation = " + rotation + ", lastRotation = " + lastRotation);
            return Constants.RotationOrientationType.SCREEN_ROTATION_UNKNOWN.getTypeCode();
        }
    }

    /**
     * isSpeakerOn and type describe the audio route before the change; a null type is reported to
     * UT as -1. Nothing happens once the helper or view is gone.
     */
    private void dealChangeSpeaker(boolean isSpeakerOn, AudioRouteType type) {
        if (mInMeetingHelper != null && mInMeetingView != null) {
            Foundation.getUTHandle().addUTAudioRouterInfo(type != null ? type.getValue() : -1, 0);
            NativeSDK.getDeviceMgrApi().changeAudioRouter();
            ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // without meeting info the conference is treated as a video one
            boolean isVideo = meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            // Proximity monitoring is only touched for the audio-only view and when
            // ChatPermissionSdkWrapper is not enabled. Leaving the loudspeaker turns monitoring
            // on, leaving any other route turns it off; a null meeting info counts as video and
            // skips both.
            if (!InMeetingUtils.isShowVideoConfView(isVideo) && !ChatPermissionSdkWrapper.getInstance().isEnabled()) {
                if (isSpeakerOn) {
                    mInMeetingView.configProximityMonitoring();
                } else {
                    mInMeetingView.unRegisterProximityMonitoring();
                }
            } else {
                HCLog.info(TAG, "isAudio: false");
            }
        }
    }

    private void disableOrientationListener() {
        if (mInMeetingView != null) {
            mInMeetingView.enableOrientationListener(false);
        }
    }

    /**
     * Portrait gives a full-screen sheet shown from the bottom with width -1; landscape gives a
     * 248 dp wide panel that is neither full screen nor bottom-anchored. Height is -1 in both. The
     * style is rebuilt from the current configuration each time showMoreMenu runs.
     */
    private PopupDialogStyle getMoreMenuPopupDialogStyle() {
        boolean isPortrait = Utils.getResContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        PopupDialogStyle style = new PopupDialogStyle();
        style.setWidth(isPortrait ? -1 : DensityUtil.dp2px(248.0F));
        style.setHeight(-1);
        style.setFullScreen(isPortrait);
        style.setShowFromBottom(isPortrait);
        return style;
    }

    /**
     * zip pairs the values of the two preference reads and hands both to
     * resolveRequestPermissionType, so the permission type is decided only once both the mic and
     * camera settings are known.
     */
    private Observable<String> getRequestPermissionType() {
        return Observable.zip(HWMBizSdk.getConfSysDaoApi().isTurnOnMic(), HWMBizSdk.getConfSysDaoApi().isTurnOnCamera(),
                (isTurnOnMic, isTurnOnCamera) -> resolveRequestPermissionType(isTurnOnMic, isTurnOnCamera));
    }

    private void goRouteVirtualBackgroundActivity() {
        if (mInMeetingView != null) {
            mInMeetingView.goRouteVirtualBackgroundActivity();
        }
    }

    /**
     * Taken only while a conference is active; otherwise false is returned and initConfViews goes
     * on to test the START_CONF and anonymous-join actions.
     */
    private boolean handleActionReturnToConf(Intent intent, String action) {
        if (action.equals(ConfRouter.ACTION_RETURN_TO_CONF) && NativeSDK.getConfMgrApi().isInConf()) {
            mInMeetingHelper.getConfHelper().returnConfInitData(intent);
            mInMeetingHelper.getWaitingRoomHelper().returnConfInitData();
            return true;
        }
        return false;
    }

    /**
     * Returns true when the item is a call item (audio/video switch or camera swap) so
     * handleConfOrCallControl stops there. A null helper returns false and lets the conference
     * handling look at the item.
     */
    private boolean handleCallControl(PopWindowItem item) {
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " handleCallControl mInMeetingHelper is null ");
            return false;
        }
        if (item.getId() == R.id.hwmconf_more_menu_audio_to_video) {
            mInMeetingHelper.getCallHelper().switchToVideo();
            return true;
        } else if (item.getId() == R.id.hwmconf_more_menu_video_to_audio) {
            mInMeetingHelper.getCallHelper().switchToAudio();
            return true;
        } else if (item.getId() == R.id.hwmconf_more_menu_switch_camera) {
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "video_swap", null);
            mInMeetingHelper.getDeviceHelper().switchCamera();
            return true;
        }
        return false;
    }

    /**
     * A refused mic or camera permission leaves that device closed; the refusal is only logged
     * before the chain moves on to the next permission.
     */
    private void onRquestPermissionDeny(String requestPermissionType) {
        HCLog.info(TAG, " permission denied, device stays closed: " + requestPermissionType);
    }

    private void handleCameraPermissionGrant() {
        // A call started from this screen opens the camera as soon as permission is granted; the
        // conference checks below do not apply to it.
        if (ConfRouter.ACTION_START_CALL.equals(actionForCheckPermission)) {
            HCLog.info(TAG, "action start call, open camera.");
            mInMeetingHelper.getDeviceHelper().openCamera(true);
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.info(TAG, "isSetCameraOn true and has permission, is InConf is false");
            return;
        }
        // In a conference the camera stays off when the host has disabled cameras and self is
        // neither host nor co-host, and also when ConfUIConfig reports low video bandwidth;
        // outside a conference nothing is opened.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        if (!NativeSDK.getConfStateApi().getIsAllowOpenCamera()
                && selfRole != ConfRole.ROLE_COHOST && selfRole != ConfRole.ROLE_HOST) {
            HCLog.info(TAG, "isSetCameraOn true and has permission, but IsAllowOpenCamera is false");
            return;
        }
        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            HCLog.info(TAG, "isSetCameraOn true and has permission, but in lowVideoBw");
            return;
        }
        mInMeetingHelper.getDeviceHelper().openCamera(true);
    }

    /**
     * Handles rename, chat, share and simultaneous-interpretation items and passes anything else,
     * with the attendee's user id, to handleOtherPopItem. Returns false without handling anything
     * when the view or helper is gone.
     */
    private boolean handleConfControl(PopWindowItem item, @NonNull AttendeeInfo attendeeInfo) {
        if (mInMeetingView == null || mInMeetingHelper == null) {
            return false;
        }
        int userId = attendeeInfo.getUserId();
        if (item.getId() == R.id.hwmconf_menu_rename) {
            handleRenameAudience(item.isChecked(), userId, attendeeInfo.getName());
            return true;
        } else if (item.getId() == R.id.hwmconf_inmeeting_chat_btn) {
            mInMeetingView.goRouteConfMsgActivity();
            // Opening chat from the menu stores false for "private_chat_new_remind" in the
            // "mjet_preferences" store.
            PreferenceUtils.save("mjet_preferences", "private_chat_new_remind",
                    false, Utils.getApp());
            return true;
        } else if (item.getId() == R.id.hwmconf_more_menu_start_or_stop_share) {
            mInMeetingHelper.getShareHelper().onClickShare();
            return true;
        } else if (item.getId() == R.id.hwmconf_inmeeting_simul_interpret) {
            ConfUIConfig.getInstance().setShowInterpretRedDot(false);
            mInMeetingView.goRouteLanguageChannelActivity();
            return true;
        } else {
            return handleOtherPopItem(item, userId);
        }
    }

    private void handleConfOrCallControl(PopWindowItem item, @NonNull AttendeeInfo attendeeInfo) {
        // Call items are tried before conference items. Only when neither handles the item is it
        // passed, with a ConfInfo built from the current meeting info, to the listener set through
        // ConfUI, and only if the item's tag is an IConfMenu; anything else is dropped.
        if (handleCallControl(item) || handleConfControl(item, attendeeInfo)) {
            return;
        }
        ConfInfo confInfo =
                ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        OnMenuItemClickListener onMenuItemClickListener = ConfUI.getOnMenuItemClickListener();
        if (onMenuItemClickListener != null && item.getTag() != null
                && item.getTag() instanceof IConfMenu) {
            onMenuItemClickListener.onCustomMenuItemClick((IConfMenu) item.getTag(), confInfo);
        }
    }

    private void handleInviteAttendee() {
        // personal users are asked to create an enterprise before inviting
        if (isPersonalUser && mInMeetingView != null) {
            mInMeetingView.showCreateEnterpriseDialog((dialog, button, position) ->
                    onInviteAttendeeConfirmClick(dialog, button, position));
            return;
        }
        if (mInMeetingView != null) {
            // Proximity monitoring on the view is stopped before navigating; the add-attendees
            // page is opened from the view's activity.
            mInMeetingView.unRegisterProximityMonitoring();
            ParticipantAddHelper.goRouteAddAttendeesPage(mInMeetingView.getActivity());
        } else {
            HCLog.info(TAG, "handleConfControl run else");
        }
    }
    /**
     * Static join point describing initViews, built once in the static block below and combined
     * with each call's arguments into a JoinPoint for UiHook.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("InMeetingPresenter.java", InMeetingPresenter.class);
        // makeMethodSig receives a description of initViews: its name, declaring class, Intent
        // parameter named "intent" and void return. If the initViews signature changes, this
        // description no longer matches it.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initViews",
            "com.huawei.hwmconf.presentation.presenter.InMeetingPresenter", "android.content.Intent", "intent", "",
            "void"), 0);
    }

    private void handleMicPermissionGrant() {
        // When RedirectProxy.redirect reports isSupport the method returns before its own body.
        // The same pattern opens most methods below; methods with a result return the proxy's
        // result instead.
        if (RedirectProxy.redirect("handleMicPermissionGrant()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // For an outgoing call the mic is unmuted locally right away; the SIM-call, conference and
        // webinar checks below apply only to the other entries.
        if (ConfRouter.ACTION_START_CALL.equals(actionForCheckPermission)) {
            HCLog.info(TAG, "action start call, open mic.");
            mInMeetingHelper.getDeviceHelper().setLocalMicMute(false);
        } else {
            // While ConfUIConfig reports an incoming SIM call the mic stays closed, the same rule
            // onClickMic applies.
            if (ConfUIConfig.getInstance().isSimInComing()) {
                HCLog.warn(TAG, " handleMicPermissionGrant now is in sim call ");
                return;
            }
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                HCLog.info(TAG, "isSetMicOn true and has permission, is InConf is false");
                return;
            }
            // A webinar audience member gets no mic while the attendee view is paused or while
            // speaking is not allowed; the two cases are logged separately.
            boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
            boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
            boolean attendeeViewDisabled = NativeSDK.getConfStateApi().getConfIsPaused();
            boolean selfAllowSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
            if (isWebinar && isAudience && attendeeViewDisabled) {
                HCLog.info(TAG, "isSetMicOn true and has permission, but Microphone is unavailable "
                    + "because attendee view has been disabled.");
                return;
            }
            if (isWebinar && isAudience && !selfAllowSpeak) {
                HCLog.info(TAG, "isSetMicOn true and has permission, but Microphone is unavailable "
                    + "because isAllowSpeak is false.");
                return;
            }
            // Audio input is enabled before unmuting. With a non-empty attendee list the unmute
            // goes through the conference helper; while the list is null or empty only the local
            // device mic is unmuted.
            NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_INPUT, true);
            List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
            if (NativeSDK.getConfMgrApi().isInConf() && attendeeList != null && attendeeList.size() != 0) {
                mInMeetingHelper.getConfHelper().muteSelf(false);
            } else {
                mInMeetingHelper.getDeviceHelper().setLocalMicMute(false);
            }
        }
    }

    /**
     * The int parameter is the attendee's user id passed by handleConfControl; the hand-up item
     * uses it to set that attendee's hand to the opposite of the item's checked state.
     */
    private boolean handleOtherPopItem(PopWindowItem item, int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("handleOtherPopItem(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)",
                new Object[]{item, new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_hands_up_toast) {
            mInMeetingHelper.getConfHelper().handleRaiseHandsUp(position, !item.isChecked());
            return true;
        }

        if (item.getId() == R.id.hwmconf_inmeeting_recording_start) {
            mInMeetingHelper.getConfRecordHelper().onClickRecord();
            return true;
        }

        if (item.getId() == R.id.hwmconf_subtitle_btn) {
            mInMeetingHelper.getConfHelper().onClickSubtitlesMenu();
            return true;
        }

        if (item.getId() == R.id.hwmconf_inmeeting_cloud_live) {
            mInMeetingHelper.getConfHelper().onClickCloudLive();
            return true;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_invite_btn) {
            // With share-invite support the share popup replaces the direct invite; without it the
            // invite path runs, which is the create-enterprise dialog for personal users and the
            // add-attendees page otherwise.
            if (ConfUI.isSupportShareInvite()) {
                showSharePopWindow(ShareTypeEnum.SHARE_IN_CONF);
                HCLog.info(TAG, "isSupportShareInvite true");
                return true;
            }
            handleInviteAttendee();
            return true;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_virtual_bg) {
            handleVirtualBg();
            return true;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_conf_setting) {
            mInMeetingView.goRouteConfSettingActivity();
            return true;
        }
        if (item.getId() == R.id.hwmconf_menu_share_conf_link) {
            onClickShareConfLink();
            return true;
        }
        if (item.getId() == R.id.hwmconf_inmeeting_vote) {
            goVoteActivity();
            return true;
        }

        return false;
    }

    private void handlePermissionResult(String permissionName) {
        if (RedirectProxy.redirect("handlePermissionResult(java.lang.String)", new Object[]{permissionName}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The name is the type that was requested, not what was granted, so each device is checked
        // again with PermissionUtil. "AUDIO_PERMISSION" skips the camera branch,
        // "CAMERA_PERMISSION" skips the mic branch, and "AUDIO_AND_CAMERA_PERMISSION" passes both
        // tests; for the combined type with only the camera granted, only
        // handleCameraPermissionGrant runs.
        if (!TextUtils.equals(permissionName, "AUDIO_PERMISSION")
            && PermissionUtil.hasPermission("CAMERA_PERMISSION")) {
            handleCameraPermissionGrant();
        }
        if (!TextUtils.equals(permissionName, "CAMERA_PERMISSION")
            && PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            handleMicPermissionGrant();
        }
    }

    /**
     * allowRenameRequest is the menu item's checked state and position is the attendee's user id
     * from handleConfControl. A refused rename shows a toast; otherwise the rename dialog opens
     * with the current name, and its confirm handler is told whether this device joined
     * anonymously.
     */
    private void handleRenameAudience(boolean allowRenameRequest, int position, String attendeeName) {
        if (RedirectProxy.redirect("handleRenameAudience(boolean,int,java.lang.String)",
                new Object[]{new Boolean(allowRenameRequest), new Integer(position), attendeeName}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            if (!allowRenameRequest) {
                mInMeetingView.showToast(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_not_allow_participant_rename),
                    2000, Gravity.CENTER);
                return;
            }
            boolean isAnonymousJoin = ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(
                    ConfRouter.getJoinConfType());
            mInMeetingView.showRenameDialog((dialog, button, which) ->
                            onRenameAudienceConfirmClick(isAnonymousJoin, position, dialog, button, which),
                    attendeeName, isAnonymousJoin);
        }
    }

    private void handleRotateScreenStateChanged(int orientation) {
        if (RedirectProxy.redirect("handleRotateScreenStateChanged(int)", new Object[]{new Integer(orientation)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // orientation is the sensor angle in degrees; RotationUtil reduces it to a Surface
        // rotation, and an unchanged rotation ends the method here.
        int rotation = RotationUtil.getRotation(orientation);
        if (rotation == lastRotation) {
            // 方向未发生变化
            return;
        }

        int rotationType = checkRotation(rotation, lastRotation);
        boolean needOpenRotate = false;
        // The angle must have moved past the new rotation's nominal angle in the direction of
        // travel before sensor orientation is enabled. Example: clockwise from ROTATION_0 to
        // ROTATION_90 needs an angle above 90, so 100 opens rotation and 85 does not. ROTATION_0
        // uses the windows 316 to 358 anticlockwise and 1 to 44 clockwise. An unknown turn never
        // opens rotation.
        if (rotationType == Constants.RotationOrientationType.SCREEN_ROTATION_ANTICLOCKWISE.getTypeCode()) {
            if ((rotation == Surface.ROTATION_0 && orientation > 315 && orientation < 359)
                    || (rotation == Surface.ROTATION_90 && orientation < 90)
                    || (rotation == Surface.ROTATION_180 && orientation < 180)
                    || (rotation == Surface.ROTATION_270 && orientation < 270)) {
                needOpenRotate = true;
            }
        } else if (rotationType == Constants.RotationOrientationType.SCREEN_ROTATION_CLOCKWISE.getTypeCode()) {
            if ((rotation == Surface.ROTATION_0 && orientation > 0 && orientation < 45)
                    || (rotation == Surface.ROTATION_90 && orientation > 90)
                    || (rotation == Surface.ROTATION_180 && orientation > 180)
                    || (rotation == Surface.ROTATION_270 && orientation > 270)) {
                needOpenRotate = true;
            }
        }

        if (!needOpenRotate) {
            return;
        }

        HCLog.info(TAG, "handleRotateScreenStateChanged needOpenRotate is true, rotation = "
                + rotation + ", lastRotation = " + lastRotation);

        if (mInMeetingView == null) {
            return;
        }
        mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // lastRotation is only updated once rotation has actually been opened; a missing view
        // returns before the update.
        lastRotation = rotation;
    }

    private void handleVirtualBg() {
        if (RedirectProxy.redirect("handleVirtualBg()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // With the tips enabled a checkbox dialog comes first. Both listeners store the "do not
        // show again" choice as the inverse of the checkbox and dismiss, but only the OK listener
        // goes on to the virtual background page; with the tips disabled the page opens directly.
        if (VirtualBackgroundUtils.isNeedShowVirtualBackgroundTips()) {
            PrivilegeStrings.PrivilegeText onCheckBoxListener = (dialog, button, which) -> {
                if (RedirectProxy.redirect("lambda$handleVirtualBg$0(android.app.Dialog,android.widget.Button,int)",
                        new Object[]{dialog, button, new Integer(which)}, null,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                    return;
                }
                if (dialog instanceof CheckBoxDialog) {
                    CheckBoxDialog checkboxDialog = (CheckBoxDialog) dialog;
                    VirtualBackgroundUtils.setNeedShowVirtualBackgroundTips(!checkboxDialog.isChecked());
                }
                dialog.dismiss();
            };
            PrivilegeStrings.PrivilegeText onOkListener = (dialog, button, which) ->
                    onVirtualBgTipsConfirmClick(dialog, button, which);
            String title = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_prompt);
            String content = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_virtual_background_effective_immediately_tips);
            String checkboxInfo = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_secure_checkbos_message);
            mInMeetingView.showCheckboxDialog(title, content, checkboxInfo,
                    R.color.hwmconf_color_gray_666666, false, onCheckBoxListener, onOkListener);
        } else {
            goRouteVirtualBackgroundActivity();
        }
    }

    private boolean initCallViews(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("initCallViews(android.content.Intent)",
                new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returns true when the intent was treated as a call entry and false to let initConfViews
        // try it. A call that is already connected takes the return path whatever the action says.
        if (intent == null || intent.getAction() == null) {
            HCLog.error(TAG, " initCallViews intent or intent.getAction() is null ");
            return false;
        }
        String action = intent.getAction();
        if (ChatPermissionSdkWrapper.getInstance().isCallConnected()) {
            mInMeetingHelper.getCallHelper().returnCallInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_NEW_INCOMING_CALL)) {
            mInMeetingHelper.getCallHelper().incomingCallInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_START_CALL)) {
            // When ConfUIConfig reports the call start failed, the UI is finished; true is still
            // returned, so no conference set-up is tried for this intent.
            if (ConfUIConfig.getInstance().isStartCallSucceed()) {
                mInMeetingHelper.getCallHelper().startCallInitData(intent);
            } else if (mInMeetingView != null) {
                HCLog.error(TAG, " not need to init start call data ");
                mInMeetingView.finishUi();
            }
        } else if (action.equals(ConfRouter.ACTION_START_CTD)) {
            mInMeetingHelper.getCallHelper().startCTDCallInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_RETURN_TO_CONF) && ChatPermissionSdkWrapper.getInstance().isInCall()) {
            mInMeetingHelper.getCallHelper().returnCallInitData(intent);
        } else {
            return false;
        }
        return true;
    }

    private boolean initConfViews(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("initConfViews(android.content.Intent)",
                new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (intent == null || intent.getAction() == null) {
            HCLog.error(TAG, " initConfViews intent or intent.getAction() is null ");
            return false;
        }
        // The video and participant toolbar buttons are made visible before the action is
        // examined.
        mInMeetingView.setToolbarMenuVisibility(R.id.hwmconf_inmeeting_video_btn, View.VISIBLE);
        mInMeetingView.setToolbarMenuVisibility(R.id.hwmconf_inmeeting_participants_btn, View.VISIBLE);
        String action = intent.getAction();
        // An already connected conference restores its data whatever the action is, and also
        // starts DynamicModelHelper's model download check for the activity.
        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            HCLog.info(TAG, " initConfViews conf is connected ");
            mInMeetingHelper.getConfHelper().returnConfInitData(intent);
            mInMeetingHelper.getWaitingRoomHelper().returnConfInitData();
            mInMeetingHelper.getConfRecordHelper().returnConfInitData();
            DynamicModelHelper.checkModelDynamicDownload(mInMeetingView.getActivity());
        } else if (action.equals(ConfRouter.ACTION_START_P2P_CONF)) {
            mInMeetingHelper.getConfHelper().startConfInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_NEW_INCOMING_CONF)) {
            mInMeetingHelper.getConfHelper().incomingConfInitData(intent);
        } else if (action.equals(ConfRouter.ACTION_JOIN_BY_VMR)
                || action.equals(ConfRouter.ACTION_JOIN_BY_ID)
                || action.equals(ConfRouter.ACTION_JOIN_CONF_ONE_KEY)) {
            mInMeetingHelper.getConfHelper().joinConfInitData(intent);
            mInMeetingHelper.getWaitingRoomHelper().updateWaitingCountView();
        } else if (handleActionReturnToConf(intent, action)) {
            // 已在 handleActionReturnToConf 中处理
        } else if (action.equals(ConfRouter.ACTION_START_CONF)) {
            mInMeetingHelper.getConfHelper().startConfInitData(intent);
            if (NativeSDK.getConfMgrApi().isInConf()) {
                mInMeetingHelper.getWaitingRoomHelper().updateWaitingCountView();
            }
        } else if (action.equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            mInMeetingHelper.getConfHelper().anonymousJoinConfInitData(intent);
        } else {
            // An unknown action finishes the screen and returns true when no conference is active.
            // During a conference false is returned, so initViewsAroundBody runs its fallback
            // restore, which ends in returnConfInitData unless a call is in progress.
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                if (mInMeetingView != null) {
                    mInMeetingView.justFinish();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    private void initMessageNum() {
        if (RedirectProxy.redirect("initMessageNum()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The unread count comes from ImChatManager and is shown only when conference chat is
        // enabled.
        if (mInMeetingView != null && TupConfig.isNeedConfChat()) {
            int unreadCount = ImChatManager.getInstance().getUnreadCount();
            mInMeetingView.setMessageNum(unreadCount);
        }
    }

    private void initSpeakerBtn() {
        if (RedirectProxy.redirect("initSpeakerBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            // The speaker button is drawn from the SDK's current audio route.
            AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
            HCLog.info(TAG, " initSpeakerBtn audioRouteType: " + audioRouteType);
            mInMeetingView.updateSpeakerBtn(audioRouteType);
        }
    }

    /**
     * Annotated for a duration check with limit 500. The body builds a JoinPoint from ajc$tjp_0
     * and hands a closure holding this presenter, the intent and that point to
     * UiHook.methodTimeoutCheck; any throwable is passed on unchecked through rethrow.
     * initViewsAroundBody takes the same presenter, intent and join point and holds the set-up
     * steps.
     */
    @TimeConsume(limit = 500)
    private void initViews(Intent intent) {
        try {
            if (RedirectProxy.redirect("initViews(android.content.Intent)", new Object[]{intent}, this,
                    RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                return;
            }
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, intent);
            UiHook hook = UiHook.aspectOf();
            Object[] os = {this, intent, point};
            hook.methodTimeoutCheck(new InMeetingPresenter$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    private boolean isWaitingP2PConf(String permissionType) {
        RedirectProxy.Result result = RedirectProxy.redirect("isWaitingP2PConf(java.lang.String)",
                new Object[]{permissionType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Only the exact "CAMERA_PERMISSION" type is held back while waiting for a point-to-point
        // conference; the combined audio-and-camera type does not match TextUtils.equals and goes
        // ahead.
        if (ConfUIConfig.getInstance().isWaitingP2PConf()
                && TextUtils.equals(permissionType, "CAMERA_PERMISSION")) {
            HCLog.info(TAG, " request camera permission in P2PConf ");
            return true;
        }
        return false;
    }

    private void onRequestPermissionTypeReady(String requestPermissionType) throws Throwable {
        if (RedirectProxy.redirect("lambda$checkPermission$6(java.lang.String)", new Object[]{requestPermissionType},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // An empty type from resolveRequestPermissionType means no device needs asking.
        if (TextUtils.isEmpty(requestPermissionType)) {
            HCLog.info(TAG, "requestPermissionType is empty");
            return;
        }
        // The request is wrapped in an InMeetingPermissionRunnable named after the type and handed
        // to the doRequestPermission overload that takes one; when that runnable runs it calls the
        // String overload below.
        doRequestPermission(new InMeetingPermissionRunnable() {
            {
                RedirectProxy.redirect("InMeetingPresenter$2(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,java.lang.String)",
                        new Object[]{InMeetingPresenter.this, requestPermissionType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$2$PatchRedirect);
            }

            @NonNull
            @Override
            public String getTaskName() {
                RedirectProxy.Result result = RedirectProxy.redirect("getTaskName()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$2$PatchRedirect);
                if (result.isSupport) {
                    return (String) result.result;
                }
                return requestPermissionType;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$2$PatchRedirect).isSupport) {
                    return;
                }
                InMeetingPresenter.this.doRequestPermission(requestPermissionType);
            }
        });
    }

    private String resolveRequestPermissionType(Boolean isSetMicOn, Boolean isSetCameraOn) throws Throwable {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$getRequestPermissionType$8(java.lang.Boolean,java.lang.Boolean)",
                new Object[]{isSetMicOn, isSetCameraOn}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        HCLog.info(TAG, " getRequestPermissionType isSetMicOn : " + isSetMicOn + " , isSetCameraOn : " + isSetCameraOn);
        // Example: mic and camera preferences on, conference all-muted, self an attendee, neither
        // permission held. The all-muted rule keeps audio out, so the forbidden-state flag and its
        // start time are recorded and the result is "CAMERA_PERMISSION". If the host role then
        // arrives within 1000 ms, handleOnSelfRoleChanged runs the check again and, as host, audio
        // is included.
        boolean isConfAllMuted = NativeSDK.getConfStateApi().getConfIsAllMuted();
        HCLog.info(TAG, "isConfAllMuted " + isConfAllMuted);
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        HCLog.info(TAG, "selfRole " + selfRole);
        // 全员静音且非主持人时，无需申请录音权限
        boolean isDoubleAudioUser = false;
        // Audio is requested only when the mic preference is on, audio permission is missing, and
        // the conference is not all-muted or self is host.
        if (!(isConfAllMuted && selfRole != ConfRole.ROLE_HOST) && isSetMicOn
                && !PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            isDoubleAudioUser = true;
        }
        // Reached only when audio was kept out by the all-muted rule while the mic is wanted and
        // permission is missing.
        if (!isDoubleAudioUser && isSetMicOn && !PermissionUtil.hasPermission("AUDIO_PERMISSION")
            && isConfAllMuted) {
            inForbiddenAudioForAllMuteReasonState = true;
            inForbiddenAudioForAllMuteReasonStateStart = System.currentTimeMillis();
        }
        boolean isDoubleCameraUser =
                isSetCameraOn && !PermissionUtil.hasPermission("CAMERA_PERMISSION");
        String requestPermissionType = "";
        // Both needed gives "AUDIO_AND_CAMERA_PERMISSION", one gives that device's type, and
        // neither leaves the empty string, which onRequestPermissionTypeReady ignores.
        if (isDoubleAudioUser && isDoubleCameraUser) {
            requestPermissionType = "AUDIO_AND_CAMERA_PERMISSION";
        } else {
            if (isDoubleAudioUser) {
                requestPermissionType = "AUDIO_PERMISSION";
            } else if (isDoubleCameraUser) {
                requestPermissionType = "CAMERA_PERMISSION";
            }
        }
        HCLog.info(TAG, " getRequestPermissionType result : " + requestPermissionType);
        return requestPermissionType;
    }

    private void onLoginSettingLoaded(LoginSetting loginSetting) throws Throwable {
        if (RedirectProxy.redirect("lambda$initViews$4(com.huawei.hwmbiz.login.model.LoginSetting)",
                new Object[]{loginSetting}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the worker scheduler chosen by the subscription in initViewsAroundBody.
        serverAddress = loginSetting.getServerAddress();
    }

    /**
     * Static form of initViews' body that takes the presenter as a parameter, so every field
     * access goes through inMeetingPresenter. Order: login settings load in the background, the
     * speaker button is drawn, a sticky DeprecatedSDKHintNotify is posted, the entry action is
     * stored for the permission checks, and the intent is offered to call set-up, conference
     * set-up and finally a restore fallback.
     */
    static final void initViewsAroundBody(InMeetingPresenter inMeetingPresenter, Intent intent, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("initViews_aroundBody0(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,android.content.Intent,org.aspectj.lang.JoinPoint)",
                new Object[]{inMeetingPresenter, intent, joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingPresenter.mInMeetingHelper == null) {
            HCLog.error(TAG, " initViews mInMeetingHelper is null ");
            return;
        }
        // Loaded on the worker scheduler; a failure is only logged and serverAddress keeps its
        // previous value.
        LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe((loginSetting) -> inMeetingPresenter.onLoginSettingLoaded(loginSetting), (throwable) -> {
                    if (RedirectProxy.redirect("lambda$initViews$5(java.lang.Throwable)", new Object[]{throwable}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.info(TAG, "failed to get loginSetting");
                });
        inMeetingPresenter.initSpeakerBtn();
        EventBus.getDefault().postSticky(new DeprecatedSDKHintNotify());
        if (intent != null && intent.getAction() != null) {
            inMeetingPresenter.actionForCheckPermission = intent.getAction();
            // Outgoing calls and point-to-point conferences check device permissions right away;
            // other entries wait for handleMeetingInfoChanged to start the check.
            if (ConfRouter.ACTION_START_CALL.equals(inMeetingPresenter.actionForCheckPermission)
                    || ConfRouter.ACTION_START_P2P_CONF.equals(inMeetingPresenter.actionForCheckPermission)) {
                inMeetingPresenter.checkPermission();
            }
            // Every entry except return-to-conf also asks for the phone state permission and posts
            // SatisfactionSurveyCloseEvent.
            if (!ConfRouter.ACTION_RETURN_TO_CONF.equals(inMeetingPresenter.actionForCheckPermission)) {
                inMeetingPresenter.onReadPhoneStatePermission();
                EventBus.getDefault().post(new SatisfactionSurveyCloseEvent());
            }
        }
        // Fallback for an intent neither set-up claimed: float windows are removed, then data are
        // restored for the call if one is in progress, otherwise for the conference, waiting room
        // and recording helpers. A null intent also ends here, since both set-ups return false for
        // it.
        if (!inMeetingPresenter.initCallViews(intent)) {
            if (!inMeetingPresenter.initConfViews(intent)) {
                FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
                if (ChatPermissionSdkWrapper.getInstance().isInCall()) {
                    inMeetingPresenter.mInMeetingHelper.getCallHelper().returnCallInitData(intent);
                } else {
                    inMeetingPresenter.mInMeetingHelper.getConfHelper().returnConfInitData(intent);
                    inMeetingPresenter.mInMeetingHelper.getWaitingRoomHelper().returnConfInitData();
                    inMeetingPresenter.mInMeetingHelper.getConfRecordHelper().returnConfInitData();
                }
            }
        }
    }

    /**
     * whetherModify is the anonymous-join flag from handleRenameAudience and picks which nickname
     * record CheckNickNameUtil saves. The dialog must be an EditDialog. The name is saved and the
     * dialog dismissed before the empty check, so an empty input still closes the dialog but sends
     * no rename.
     */
    private void onRenameAudienceConfirmClick(boolean whetherModify, int userID, Dialog dialog, Button button,
                                               int btnType) {
        if (RedirectProxy.redirect("lambda$handleRenameAudience$2(boolean,int,android.app.Dialog,android.widget.Button,int)",
                new Object[]{whetherModify, userID, dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        String modifyName = ((EditDialog) dialog).getInputText();
        if (whetherModify) {
            CheckNickNameUtil.doSaveNickNameRecordAnonymous(modifyName);
        } else {
            CheckNickNameUtil.doSaveNickNameRecord(modifyName);
        }
        dialog.dismiss();
        if (TextUtils.isEmpty(modifyName)) {
            HCLog.error(TAG, " handleRenameAudience nickName is null! ");
            return;
        }
        RenameParam renameParam = new RenameParam();
        renameParam.setUserId(userID);
        renameParam.setNewName(modifyName);
        renameParam.setRenameType(RenameType.RENAME_TYPE_IN_CONF);
        // The result arrives through SdkCallbackWrapper: success shows a confirmation toast,
        // onRemind maps timeout, guest-not-permitted and sensitive-word codes to their own
        // messages with a generic failure text for the rest, and onFailed is only logged.
        NativeSDK.getConfCtrlApi().rename(renameParam, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            {
                RedirectProxy.redirect("InMeetingPresenter$1(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)",
                        new Object[]{InMeetingPresenter.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$1$PatchRedirect);
            }

            @Override
            public void onSuccess(Void aVoid) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{aVoid}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " handleRenameAudience onSuccess ");
                String text = Utils.getResContext().getString(R.string.hwmconf_change_other_nick_name_success);
                if (mInMeetingView != null) {
                    mInMeetingView.showToast(text, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{error}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(TAG, " handleRenameAudience onFailed retCode: " + error);
            }

            @Override
            public void onRemind(@NonNull SDKERR remindCode) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{remindCode}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                String str;
                if (remindCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    str = Utils.getResContext().getString(R.string.hwmconf_change_nick_name_timed_out);
                } else if (remindCode == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION) {
                    str = Utils.getResContext().getString(R.string.hwmconf_not_allow_participant_rename);
                } else if (remindCode == SDKERR.CMS_RENAME_CONTAINS_SENSITIVEWORDS) {
                    str = Utils.getResContext().getString(R.string.hwmconf_contain_sensitive_word);
                } else {
                    str = Utils.getResContext().getString(R.string.hwmconf_change_nick_name_failed);
                }
                if (mInMeetingView != null) {
                    mInMeetingView.showToast(str, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    private void onInviteAttendeeConfirmClick(Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$handleInviteAttendee$3(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Confirming the create-enterprise prompt leaves the meeting screen for the contacts tab
        // through showFloatAndSwitchToContactPage.
        showFloatAndSwitchToContactPage();
        dialog.dismiss();
    }

    private void onShowChairmanPwdConfirmClick(Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$onClickShowOrHideChairmanPwd$18(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Reached after the user confirmed the warning shown while a share is in progress.
        mInMeetingView.setChairPasswordShowOrHide(true);
        dialog.dismiss();
    }

    private void onShowGuestPwdConfirmClick(Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$onClickShowOrHideGuestPwd$20(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingView.setGuestPasswordShowOrHide(true);
        dialog.dismiss();
    }

    /**
     * isFullControl is the self hand-up state captured in openCamera: with the hand already up the
     * button only confirms and dismisses, otherwise it raises the hand through onClickHands.
     */
    private void onNotAllowOpenCameraConfirmClick(boolean isFullControl, Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$openCamera$10(boolean,android.app.Dialog,android.widget.Button,int)",
                new Object[]{isFullControl, dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        Foundation.getUTHandle().addUTUiUserClick("InMeeting", "unallow_open_camera_confirm", null);
        if (!isFullControl) {
            onClickHands();
        }
        dialog.dismiss();
    }

    private void onInviteShareCancelClick(Dialog dialog, Button button, int btnType) {
        if (RedirectProxy.redirect("lambda$showInviteShareDialog$21(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Declining an invitation to share closes the dialog when present, records the UT click
        // and sends the refusal through doRejectInviteShare.
        if (dialog != null) {
            dialog.dismiss();
        }
        Foundation.getUTHandle().addUTUiUserClick("Participant", "item_answer_screen_share_cancel", null);
        doRejectInviteShare();
    }

    private void onInviteShareConfirmClick(Dialog dialog, Button button, int btnStyle) {
        if (RedirectProxy.redirect("lambda$showInviteShareDialog$22(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, btnStyle}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Accepting starts the share through onClickShare after the dialog is closed.
        Foundation.getUTHandle().addUTUiUserClick("Participant", "item_answer_screen_share_confirm", null);
        onClickShare();
    }

    private void onSharePopWindowInviteClick(View view) {
        if (RedirectProxy.redirect("lambda$showSharePopWindow$11(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The invite button in the share popup acts only for the host or a co-host; for anyone
        // else the click does nothing.
        if (ConfRoleUtil.isHostOrCoHostSelf()) {
            handleInviteAttendee();
        }
    }

    private void onWebinarSharePopWindowInviteClick(View view) {
        if (RedirectProxy.redirect("lambda$showWebinarSharePopWindow$12(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Same host or co-host rule as the ordinary share popup.
        if (ConfRoleUtil.isHostOrCoHostSelf()) {
            handleInviteAttendee();
        }
    }

    private void onMoreMenuItemClick(PopWindowItem item, int position) {
        if (RedirectProxy.redirect("lambda$showMoreMenu$14(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)",
                new Object[]{item, position}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper == null || mInMeetingHelper.getConfHelper() == null) {
            return;
        }
        String selfNumber = "";
        NameInfo selfNameInfo = null;
        int selfUserId = 0;

        // Builds an AttendeeInfo for self so menu handlers that need a user id or name get one.
        // Without self constant info the number and name are empty and the user id is 0.
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        if (null != selfConstantInfo) {
            selfNumber = NativeSDK.getConfStateApi().getSelfConstantInfo().getNumber();
            selfNameInfo = NativeSDK.getConfStateApi().getSelfName();
            selfUserId = NativeSDK.getConfStateApi().getSelfConstantInfo().getUserId();
        }
        AttendeeInfo curMoreAttendeeInfo = new AttendeeInfo();
        curMoreAttendeeInfo.setNumber(selfNumber);
        curMoreAttendeeInfo.setName((selfNameInfo != null) ? selfNameInfo.getName() : "");
        curMoreAttendeeInfo.setUserId(selfUserId);
        handleConfOrCallControl(item, curMoreAttendeeInfo);
    }

    private void onVirtualBgTipsConfirmClick(Dialog dialog, Button button, int which) {
        if (RedirectProxy.redirect("lambda$handleVirtualBg$1(android.app.Dialog,android.widget.Button,int)",
                new Object[]{dialog, button, which}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (dialog instanceof CheckBoxDialog) {
            // The checkbox means "do not show again", so a checked box stores false for the tips
            // flag.
            VirtualBackgroundUtils.setNeedShowVirtualBackgroundTips(!((CheckBoxDialog) dialog).isChecked());
        }
        dialog.dismiss();
        goRouteVirtualBackgroundActivity();
    }

    /**
     * 网络研讨会分享弹窗的选项点击：邀请嘉宾或邀请观众
     */
    private void onWebinarSharePopWindowItemClick(ConfInfo info, PopWindowItem item, int position) {
        if (RedirectProxy.redirect("lambda$showWebinarSharePopWindow$13(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[]{info,item,new Integer(position)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // A guest invitation clears the audience join uri and password; an audience invitation
        // clears the guest uri and conference password. Each share thus carries only the invited
        // group's entry details.
        boolean isInviteGuest = item.getId() == com.huawei.hwmmobileconfui.R.id.hwmconf_inmeeting_invite_guest_btn;
        ShareTypeEnum type;
        if (isInviteGuest) {
            type = ShareTypeEnum.SHARE_IN_WEBINAR_GUEST;
            info.setAudienceJoinUri("");
            info.setAudienceJoinPwd("");
        } else {
            type = ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE;
            info.setConfGuestUri("");
            info.setConfPwd("");
        }
        mInMeetingView.showSharePopWindow(info, type, isInviteGuest,
                view -> onWebinarSharePopWindowInviteClick(view));
    }

    /**
     * 打开摄像头；主持人不允许开启视频时弹框提示
     *
     * @param cameraOpenCallback 摄像头打开成功后的回调，可为空
     */
    private void openCamera(IHwmCallback<Boolean> cameraOpenCallback) {
        if (RedirectProxy.redirect("openCamera(com.huawei.hwmfoundation.callback.IHwmCallback)", new Object[]{cameraOpenCallback}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The host restriction applies only inside a conference to someone who is neither host nor
        // co-host; then a dialog replaces the request. Its right button reads confirm when the
        // hand is already up and hand-up when it is not.
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        if (NativeSDK.getConfMgrApi().isInConf()
            && !NativeSDK.getConfStateApi().getIsAllowOpenCamera()
            && role != ConfRole.ROLE_COHOST
            && role != ConfRole.ROLE_HOST) {
            boolean isRaiseHands = NativeSDK.getConfStateApi().getSelfHandup();
            String rightButtonText;
            if (isRaiseHands) {
                rightButtonText = Utils.getResContext().getString(R.string.hwmconf_confirm);
            } else {
                rightButtonText = Utils.getResContext().getString(R.string.hwmconf_handup);
            }
            mInMeetingView.showBaseDialog(
                    Utils.getResContext().getString(R.string.hwmconf_host_not_allow_open_video),
                    Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                    (dialog, button, which) -> {
                        if (RedirectProxy.redirect("lambda$openCamera$9(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(which)}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        Foundation.getUTHandle().addUTUiUserClick("InMeeting", "unallow_open_camera_cancel", null);
                        dialog.dismiss();
                    },
                    rightButtonText,
                    (dialog, button, which) -> onNotAllowOpenCameraConfirmClick(isRaiseHands, dialog, button, which)
            );
        } else {
            // Otherwise "FRONT_CAMERA_PERMISSION" is checked or requested. On grant, low video
            // bandwidth shows a failure toast and keeps the camera off; else the camera is opened
            // and the optional callback told true. A denial is only logged.
            PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(),
                    "FRONT_CAMERA_PERMISSION",
                    new CLPPermissionGrentListener() {
                        {
                            RedirectProxy.redirect("InMeetingPresenter$6(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,com.huawei.hwmfoundation.callback.IHwmCallback)", new Object[]{InMeetingPresenter.this, cameraOpenCallback}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$6$PatchRedirect);
                        }

                        @Override
                        public void onDeny() {
                            if (RedirectProxy.redirect("onDeny()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$6$PatchRedirect).isSupport) {
                                return;
                            }
                            HCLog.error(TAG, "checkAndRequestPermission onDeny");
                        }

                        @Override
                        public void onGrant() {
                            if (RedirectProxy.redirect("onGrant()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$6$PatchRedirect).isSupport) {
                                return;
                            }
                            HCLog.info(TAG, "checkAndRequestPermission onGrant");
                            if (ConfUIConfig.getInstance().isLowVideoBw()) {
                                mInMeetingView.showToast(
                                        Utils.getResContext().getString(R.string.hwmconf_enable_camera_failed),
                                        2000, Gravity.CENTER);
                                return;
                            }
                            mInMeetingHelper.getDeviceHelper().openCamera(true);
                            if (cameraOpenCallback != null) {
                                cameraOpenCallback.onSuccess(true);
                            }
                        }
                    });
        }
    }

    /**
     * 申请权限，无论授权与否都继续申请下一个权限
     *
     * @param requestPermissionType 权限类型
     */
    private void doRequestPermission(final String requestPermissionType) {
        if (RedirectProxy.redirect("requestPermissions(java.lang.String)", new Object[]{requestPermissionType}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // A missing view, or a camera-only request held back by isWaitingP2PConf, ends the method
        // before any prompt and without calling onNextRequestPermission.
        if (mInMeetingView == null) {
            HCLog.error(TAG, "mInMeetingView is null");
            return;
        }

        if (isWaitingP2PConf(requestPermissionType)) {
            return;
        }

        HCLog.info(TAG, " requestPermissions requestPermissionType : " + requestPermissionType);

        // Grant and denial both end in onNextRequestPermission; only a grant first goes through
        // handlePermissionResult, so a denied device stays closed.
        PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(),
                requestPermissionType,
                false, new CLPPermissionGrentListener() {
                    {
                        RedirectProxy.redirect("InMeetingPresenter$3(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,java.lang.String)", new Object[]{InMeetingPresenter.this, requestPermissionType}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$3$PatchRedirect);
                    }

                    @Override
                    public void onDeny() {
                        if (RedirectProxy.redirect("onDeny()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$3$PatchRedirect).isSupport) {
                            return;
                        }
                        onRquestPermissionDeny(requestPermissionType);
                        onNextRequestPermission();
                    }

                    @Override
                    public void onGrant() {
                        if (RedirectProxy.redirect("onGrant()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$3$PatchRedirect).isSupport) {
                            return;
                        }
                        handlePermissionResult(requestPermissionType);
                        onNextRequestPermission();
                    }
                });
    }

    /**
     * 显示邀请共享对话框
     */
    private void showInviteShareDialog() {
        if (RedirectProxy.redirect("showInviteShareDialog()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            // Any invite-share dialog already on screen is hidden first, so a repeated invitation
            // does not stack dialogs.
            mInMeetingView.hideInviteShareDialog();
            mInMeetingView.showInviteShareDialog("", Utils.getResContext().getString(R.string.hwmconf_invited_to_share),
                    Utils.getResContext().getString(R.string.hwmconf_invited_to_share_reject),
                    (dialog, button, which) -> onInviteShareCancelClick(dialog, button, which),
                    Utils.getResContext().getString(R.string.hwmconf_invited_to_share_accept),
                    (dialog, button, which) -> onInviteShareConfirmClick(dialog, button, which));
        }
    }

    /**
     * show Share PopWindow
     *
     * @param shareTypeEnum shareTypeEnum
     */
    private void showSharePopWindow(ShareTypeEnum shareTypeEnum) {
        if (RedirectProxy.redirect("showSharePopWindow(com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum)", new Object[]{shareTypeEnum}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Webinars split by role: a host or co-host who cannot switch to audience gets the
        // guest/audience chooser, everyone else shares only audience details with the guest uri
        // and password cleared. Other conferences use the requested type, with the invite button
        // offered to the host or a co-host.
        ConfInfo info = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        if (isWebinar) {
            boolean isGrowWebinar = NativeSDK.getConfStateApi().getSelfCanSwitchToAudience();
            if (ConfRoleUtil.isHostOrCoHostSelf() && !isGrowWebinar) {
                showWebinarSharePopWindow(info);
            } else {
                info.setConfGuestUri("");
                info.setConfPwd("");
                mInMeetingView.showSharePopWindow(info, ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE);
            }
        } else {
            mInMeetingView.showSharePopWindow(info, shareTypeEnum, ConfRoleUtil.isHostOrCoHostSelf(), view -> onSharePopWindowInviteClick(view));
        }
    }

    private void showWebinarSharePopWindow(ConfInfo info) {
        if (RedirectProxy.redirect("showWebinarSharePopWindow(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingView.showWebinarSharePopWindow((item, position) -> onWebinarSharePopWindowItemClick(info, item, position));
    }

    private void updateMoreRedPointVisible() {
        if (RedirectProxy.redirect("updateMoreRedPointVisible()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The more-menu red point is shown only during a conference.
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        if (mInMeetingHelper != null && isInConf) {
            mInMeetingHelper.getDeviceHelper().showMoreRedPoint();
        }
    }

    public void acceptCall(boolean waitConf) {
        if (RedirectProxy.redirect("acceptCall(boolean)", new Object[]{waitConf}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // waitConf is passed to isShowVideoConfView; only when it reports video does the screen
        // set its mobile orientation and start the rotation observer.
        boolean isHasVideo = InMeetingUtils.isShowVideoConfView(waitConf);
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCallHelper().acceptCall(isHasVideo);
            if (isHasVideo && mInMeetingView != null) {
                mInMeetingView.setMobileScreenOrientation();
                mInMeetingView.initRotationObserver();
            }
        }
    }

    public void acceptConf(boolean waitCall) {
        if (RedirectProxy.redirect("acceptConf(boolean)", new Object[]{waitCall}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            // Unlike acceptCall, accepting a conference sets the mobile orientation and rotation
            // observer whenever the view exists.
            mInMeetingHelper.getConfHelper().acceptConf(waitCall);
            if (mInMeetingView != null) {
                mInMeetingView.setMobileScreenOrientation();
                mInMeetingView.initRotationObserver();
            }
        }
    }

    public void changeSpeaker() {
        if (RedirectProxy.redirect("changeSpeaker()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // hasReadPhoneState is true for apps targeting below Android 12 (S), and from S on only
        // when READ_PHONE_STATE is granted. When false the SIM-call check is skipped and the route
        // change goes ahead; for example target 33 with the permission denied never tests for a
        // SIM call.
        boolean hasReadPhoneState = (
                (Utils.getApp().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S
                        && ContextCompat.checkSelfPermission(
                        Utils.getApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                        || Utils.getApp().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S);
        if (hasReadPhoneState && DeviceUtil.isInSIMCall(Utils.getApp())) {
            HCLog.warn(TAG, " onClickSpeaker now is in sim call ");
            return;
        }
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        boolean isSpeak = audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK;
        // A tablet not matched by LayoutUtil.isMatex, with no wired or Bluetooth headset and the
        // route on the loudspeaker, keeps its route and shows a failure toast.
        if (LayoutUtil.isTablet(Utils.getApp()) && !LayoutUtil.isMatex()
                && !(HWAudioManager.getInstance().isBluetoothHeadSetConnected()
                || HWAudioManager.getInstance().isWireHeadSetConnected()) && isSpeak) {
            HCLog.info(TAG, " pad and no HeadSetOrBluetoothConnect not deal ");
            if (mInMeetingView != null) {
                mInMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_convert_redio_fail),
                        2000, Gravity.CENTER);
            }
            return;
        }
        // The UT status is the loudspeaker state before the change.
        addUTUiUserClickWithStatus(Utils.getApp().getResources().getResourceEntryName(com.huawei.hwmmobileconfui.R.id.hwmconf_inmeeting_speaker_btn),
                isSpeak);
        dealChangeSpeaker(isSpeak, audioRouteType);
    }

    public void checkPermissionForScreenShare() {
        if (RedirectProxy.redirect("checkPermissionForScreenShare()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            // Screen-share permission handling lives in the share helper; nothing happens once the
            // helper is gone.
            mInMeetingHelper.getShareHelper().checkPermissionForScreenShare();
        }
    }

    public void closeQos() {
        if (RedirectProxy.redirect("closeQos()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().closeQos();
        }
    }

    /**
     * 拒绝来电或会议邀请
     */
    public void doReject() {
        if (RedirectProxy.redirect("doReject()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " onClickReject mInMeetingHelper is null ");
            return;
        }
        // While isInCall reports a call the call helper rejects it; otherwise the conference
        // helper rejects the conference.
        if (ChatPermissionSdkWrapper.getInstance().isInCall()) {
            mInMeetingHelper.getCallHelper().rejectCall();
        } else {
            mInMeetingHelper.getConfHelper().rejectConf();
        }

    }

    /**
     * 拒绝邀请共享
     */
    public void doRejectInviteShare() {
        if (RedirectProxy.redirect("doRejectInviteShare()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "doRejectInviteShare");
        // Success and failure are only logged. onRemind shows a 5-second toast whose text comes
        // from ErrorMessageFactory, falls back to the generic reject-failure text when that is
        // empty, and becomes the timeout text for SDK_CONFCTRL_TIMEOUT whatever the factory
        // returned.
        NativeSDK.getConfCtrlApi().answerInviteShare(false, 0, new SdkCallbackWrapper<>(new RemindableSdkCallback<Object>() {
            {
                RedirectProxy.redirect("InMeetingPresenter$4(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)", new Object[]{InMeetingPresenter.this}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "answerInviteShare failed isAccept: false");
            }

            @Override
            public void onSuccess(Object object) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{object}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                // The untyped callback casts to InviteShareResult and forwards to the typed
                // overload below.
                onSuccess((InviteShareResult) object);
            }

            public void onSuccess(InviteShareResult result) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.model.result.InviteShareResult)", new Object[]{result}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "answerInviteShare success isAccept: false");

            }

            @Override
            public void onRemind(@NonNull SDKERR sdkerr) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                String msg = ErrorMessageFactory.create(sdkerr);
                if (StringUtil.isEmpty(msg)) {
                    msg = Utils.getResContext().getString(R.string.hwmconf_reject_invited_share_fail_tips);
                }
                if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    msg = Utils.getResContext().getString(R.string.hwmconf_reject_invited_share_timeout_tips);
                }
                ToastBuilder.getInstance()
                        .setContextReference(Utils.getApp())
                        .setText(msg)
                        .setDuration(5000)
                        .show();
            }
        }));
    }

    /**
     * 悬浮窗回会中
     */
    public void floatWindowReturnConf() {
        if (RedirectProxy.redirect("floatWindowReturnConf()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingHelper.getConfHelper().floatWindowReturnConf();
    }

    public void onClickBottomButton(int type) {
        if (RedirectProxy.redirect("onClickBottomButton(int)", new Object[]{type}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect)
                .isSupport) {
            return;
        }

        HCLog.info(TAG, "howling mute.");
        if (mInMeetingHelper == null || mInMeetingView == null) {
            HCLog.info(TAG, "mInMeetingHelper is null");
            return;
        }
        // Only type 2 is handled: the bottom tip is cleared, howling detection is switched off in
        // ConfUIConfig, and the mic is unmuted through the conference when connected, otherwise on
        // the local device. Other types do nothing.
        if (type == 2) {
            mInMeetingView.setBottomTipsParams("", 2);
            ConfUIConfig.getInstance().setOpenHowlingDetection(false);
            if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                mInMeetingHelper.getConfHelper().muteSelf(false);
            } else {
                mInMeetingHelper.getDeviceHelper().setLocalMicMute(false);
            }

        }
    }

    @Override
    public void onClickChat() {
        if (RedirectProxy.redirect("onClickChat()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingView != null) {
            // Leaving for chat marks the finish as not normal; onDestroy then passes true to
            // setForegroundHideFloatView.
            isNormalFinish = false;
            mInMeetingView.goRouteConfMsgActivity();
        }
    }

    @Override
    public void onClickCopy(String info) {
        if (RedirectProxy.redirect("onClickCopy(java.lang.String)", new Object[]{info}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Spaces are stripped before copying, so "123 456 789" becomes "123456789"; a null info is
        // handed to ClipboardUtil unchanged.
        String copyContent = info;
        if (info != null) {
            String noSpaceInfo = info.replace(" ", "");
            copyContent = noSpaceInfo;
        }

        ClipboardUtil.doCopy(copyContent, Utils.getApp());
        if (mInMeetingView != null) {
            mInMeetingView.showToast(Utils.getResContext().getString(R.string.hwmconf_id_copied), 2000,
                    Gravity.CENTER);
        }
    }

    @Override
    public void onClickEndCall() {
        if (RedirectProxy.redirect("onClickEndCall()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " userClick leave call");
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " onClickEndCall mInMeetingHelper is null ");
            return;
        }

        mInMeetingHelper.getCallHelper().endCall();
    }

    public void initDataWithIntent(final Intent intent) {
        if (RedirectProxy.redirect("initDataWithIntent(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect)
                .isSupport) {
            return;
        }

        // A null intent returns before the subscriber is created and before any set-up runs.
        if (intent == null) {
            return;
        }
        mInMeetingSubscriber = new InMeetingSubscriber(this);
        isPush = intent.getBooleanExtra("isPush", false);
        initViews(intent);
    }

    @Override
    public void onClickCamera() {
        if (RedirectProxy.redirect("onClickCamera()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingHelper == null) {
            return;
        }
        // The pending permission task stored in ConfUIConfig is cleared when the user acts on the
        // camera directly; onClickMic does the same for the mic.
        ConfUIConfig.getInstance().setPreviousPermissionTask(null);
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // isOpenCamera is true whenever the camera is not DEVICE_ON, so the click toggles; the UT
        // status is the camera's on-state before the click.
        boolean isOpenCamera = !(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);

        // UT.
        String btnId = Utils.getApp().getResources()
                .getResourceEntryName(com.huawei.hwmmobileconfui.R.id.hwmconf_inmeeting_video_btn);
        addUTUiUserClickWithStatus(btnId, !isOpenCamera);
        if (isOpenCamera) {
            openCamera(null);
        } else {
            // Turning the camera off is refused with a toast when the conference forces cameras
            // open and self is neither host nor co-host; otherwise the device helper is passed
            // false.
            if (NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE
                    && confRole != ConfRole.ROLE_HOST && confRole != ConfRole.ROLE_COHOST) {
                ToastBuilder.getInstance()
                        .setContextReference(Utils.getApp())
                        .setText(Utils.getResContext()
                                .getString(R.string.hwmconf_require_all_attendees_to_open_camera))
                        .setDuration(5000)
                        .show();
            } else {
                mInMeetingHelper.getDeviceHelper().openCamera(isOpenCamera);
            }
        }
    }

    @Override
    public void onClickAudienceJoin() {
        if (RedirectProxy.redirect("onClickAudienceJoin()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().onClickAudienceJoin();
        }
    }

    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " onBackPressed ");

        // An anonymous participant's back press goes to the leave-or-end flow instead of the
        // helpers' back handling.
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            HCLog.info(TAG, " now is anonymous, redirect to leave click ");
            onClickLeaveOrEndConf();
            return;
        }
        if (mInMeetingHelper != null) {
            if (ChatPermissionSdkWrapper.getCallApi().isInCall()) {
                mInMeetingHelper.getCallHelper().onBackPressed();
            } else {
                mInMeetingHelper.getConfHelper().onBackPressed();
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)",
                new Object[]{requestCode, resultCode, data}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        // Activity results go to ConfUI's add-attendees handler; the presenter keeps nothing from
        // them.
        ConfUI.getInstance();
        ConfUI.getAddAttendees().onActivityResult(requestCode, resultCode, data);
    }

    public boolean isNormalFinish() {
        RedirectProxy.Result result = RedirectProxy.redirect("isNormalFinish()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return isNormalFinish;
    }

    public void hideDeprecatedSDKHint() {
        if (RedirectProxy.redirect("hideDeprecatedSDKHint()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        Foundation.getUTHandle().addUTUiUserClick("deprecated_sdk_hint", "close", null);
    }

    public void goVoteActivity() {
        if (RedirectProxy.redirect("goVoteActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, "go vote activity");
        Foundation.getUTHandle().addUTUiUserClick("InMeeting", "vote_btn", null);

        // Meeting info must exist before the vote nonce is requested; without it nothing is
        // opened.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            HCLog.error(TAG, "MeetingInfo is null when start Vote Activity");
            return;
        }

        ChatPermissionSdkWrapper.getNonceApi().requestNonce(NonceType.QUERY_NONCE_VOTE,
                new SdkCallbackWithTwoSuccessData<String, String>() {
            {
                RedirectProxy.redirect("InMeetingPresenter$9(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)",
                        new Object[]{InMeetingPresenter.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$9$PatchRedirect);
            }

            @Override
            public void onSuccess(String tokenNonce, String generalNonce) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String,java.lang.String)",
                        new Object[]{tokenNonce, generalNonce}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$9$PatchRedirect)
                        .isSupport) {
                    return;
                }
                HCLog.info(TAG, "receive nonce successfully");

                // Role mapping for the vote page: attendee and presenter give 1, audience 2, host
                // 3. Any other role, co-host included, stays -1 and the page is not opened.
                int selfRole = -1;
                ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
                switch (confRole) {
                    case ROLE_ATTENDEE:
                    case ROLE_PRESENTER:
                        selfRole = 1;
                        break;
                    case ROLE_AUDIENCE:
                        selfRole = 2;
                        break;
                    case ROLE_HOST:
                        selfRole = 3;
                        break;
                    default:
                        selfRole = -1;
                        break;
                }

                if (selfRole == -1 || mInMeetingView == null) {
                    HCLog.error(TAG, "Cannot get correct selfRole when start Vote Activity");
                    return;
                }

                // Languages starting with "zh" map to Chinese, everything else to English.
                String localCode = LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")
                        ? PrivacyModel.LanguageType.Chinese.getLanguage()
                        : PrivacyModel.LanguageType.English.getLanguage();
                mInMeetingView.goVotePage(generalNonce, selfRole, localCode);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$9$PatchRedirect)
                        .isSupport) {
                    return;
                }
            }
        });
    }

    public void goRouteConfMsgActivity() {
        if (RedirectProxy.redirect("goRouteConfMsgActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingView != null) {
            mInMeetingView.goRouteConfMsgActivity();
        }
    }

    public void goRouteParticipantActivity() {
        if (RedirectProxy.redirect("goRouteParticipantActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingView != null) {
            mInMeetingView.goRouteParticipantActivity();
        }
    }

    public void handleOrientationChanged(int orientation) {
        if (RedirectProxy.redirect("handleOrientationChanged(int)", new Object[]{orientation}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        try {
            // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; only then can the sensor angle
            // open rotation. A missing setting is logged, and the device helper is told of the
            // orientation either way.
            int rotation = Settings.System.getInt(
                    Utils.getApp().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION
            );
            if (rotation == 1) {
                handleRotateScreenStateChanged(orientation);
            }
        } catch (Settings.SettingNotFoundException e) {
            HCLog.error(TAG, "handleOrientationChanged error : " + e.getMessage());
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getDeviceHelper().orientationChanged(orientation);
        }
    }

    @Override
    public void onClickConfSettingBtn() {
        if (RedirectProxy.redirect("onClickConfSettingBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        mInMeetingView.goRouteConfSettingActivity();
    }

    @Override
    public void onClickConfDetail() {
        if (RedirectProxy.redirect("onClickConfDetail()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        // Conferences whose meeting info reports getIsCtd never open the detail panel.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            if (meetingInfo.getIsCtd()) {
                HCLog.info(TAG, "In CTD conf, do not show conf detail");
                return;
            }
        }

        if (mInMeetingView != null) {
            // During a call the click toggles the toolbar and opens QoS; in a conference it
            // toggles the toolbar and shows the detail page with both passwords hidden again.
            if (mInMeetingHelper != null && ChatPermissionSdkWrapper.getCallApi().isInCall()) {
                mInMeetingView.showOrHideToolbar();
                mInMeetingHelper.getCommonHelper().showQos();
            } else {
                mInMeetingView.showOrHideToolbar();
                mInMeetingView.setDetailPageVisibility(View.VISIBLE);
                mInMeetingView.setChairPasswordShowOrHide(false);
                mInMeetingView.setGuestPasswordShowOrHide(false);
            }
        }
    }

    public void hideInMeetingTopDialog(DialogUsageType dialogUsageType) {
        if (RedirectProxy.redirect("hideInMeetingTopDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType)",
                new Object[]{dialogUsageType}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingView != null) {
            mInMeetingView.hideInMeetingTopDialog(dialogUsageType);
        }
    }

    @Override
    public void handleConfEnded(SDKERR result, ConfEndInfo reason) {
        if (RedirectProxy.redirect("handleConfEnded(com.huawei.hwmsdk.enums.SDKERR,com.huawei.hwmsdk.model.result.ConfEndInfo)",
                new Object[]{result, reason}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " handleConfEnded result: " + result);
        // Forwarded to the conference helper without calling the base class;
        // hotfixCallSuper__handleConfEnded reaches the base implementation.
        if (mInMeetingHelper != null && mInMeetingHelper.getConfHelper() != null) {
            mInMeetingHelper.getConfHelper().handleConfEnded(result, reason);
        }
    }

    @Override
    protected void handleMeetingInfoChanged(MeetingInfo info) {
        if (RedirectProxy.redirect("handleMeetingInfoChanged(com.huawei.hwmsdk.model.result.MeetingInfo)",
                new Object[]{info}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " handleMeetingInfoChanged conf id: " + info.getConfId());
        // The encryption flag and view are refreshed on each meeting-info change, before the
        // permission logic below; info must not be null.
        ConfUIConfig.getInstance().setEncryptCall(info.getIsChipEncryptCall());
        refreshEncryptionConfView();
        // Null before initViewsAroundBody stores an action and again after this handler has
        // started its check, so this path starts the check at most once per stored action.
        if (actionForCheckPermission == null) {
            HCLog.error(TAG, "actionForCheckPermission is null");
            return;
        }
        // These entry actions do not trigger the permission check here
        List<String> list = new ArrayList<>();
        list.add(ConfRouter.ACTION_RETURN_TO_CONF);
        list.add(ConfRouter.ACTION_NEW_INCOMING_CALL);
        list.add(ConfRouter.ACTION_NEW_INCOMING_CONF);
        if (list.contains(actionForCheckPermission)) {
            HCLog.info(TAG, "actionForCheckPermission is one of above");
            return;
        }
        // Once the user has clicked the mic, this path no longer starts the check.
        if (!hasClickedMic) {
            HCLog.info(TAG, "check Permission:" + actionForCheckPermission);
            checkPermission();
            actionForCheckPermission = null;
        }
    }

    @Override
    protected void handleOnSelfRoleChanged(ConfRole role) {
        if (RedirectProxy.redirect("handleOnSelfRoleChanged(com.huawei.hwmsdk.enums.ConfRole)", new Object[]{role},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        HCLog.info(TAG, " handleSelfRoleChanged conf confRole: " + role);
        // Becoming audience hides the forced-open-camera invitation dialog when the current
        // activity is an in-meeting one.
        if (role == ConfRole.ROLE_AUDIENCE) {
            Activity curActivity = HCActivityManager.getInstance().getCurActivity();
            if (curActivity instanceof InMeetingBaseActivity) {
                ((InMeetingBaseActivity) curActivity).hideForceInviteOpenCameraDialog();
            }
        }
        if (role == ConfRole.ROLE_HOST && inForbiddenAudioForAllMuteReasonState) {
            // Only re-check the permission if the host role arrived within one second
            if (System.currentTimeMillis() - inForbiddenAudioForAllMuteReasonStateStart > 1000L) {
                HCLog.info(TAG, "ROLE_HOST late for max delay");
            } else {
                HCLog.info(TAG, "check Permission while  inForbiddenAudioForAllMuteReasonState");
                checkPermission();
                inForbiddenAudioForAllMuteReasonState = false;
            }
        }
    }

    @Override
    public void handleCallEnded(CallRecordInfo callRecordInfo) {
        if (RedirectProxy.redirect("handleCallEnded(com.huawei.hwmsdk.model.result.CallRecordInfo)",
                new Object[]{callRecordInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        // Forwarded to the call helper; the base implementation is reached through
        // hotfixCallSuper__handleCallEnded.
        if (mInMeetingHelper != null && mInMeetingHelper.getCallHelper() != null) {
            mInMeetingHelper.getCallHelper().handleCallEnded(callRecordInfo);
        }
    }

    @Override
    public void onClickExit() {
        if (RedirectProxy.redirect("onClickExit()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mInMeetingHelper == null) {
            return;
        }
        // Exit goes to the call helper during a call and to the conference helper otherwise.
        if (ChatPermissionSdkWrapper.getCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().exit();
        } else {
            mInMeetingHelper.getConfHelper().exit();
        }
    }

    @Override
    public void onClickHands() {
        if (RedirectProxy.redirect("onClickHands()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Toggles self's raised hand; without self constant info the user id sent is 0.
        int attendeeId = 0;
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        if (selfConstantInfo != null) {
            attendeeId = selfConstantInfo.getUserId();
        }
        boolean isHandsUp = NativeSDK.getConfStateApi().getSelfHandup();
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().handleRaiseHandsUp(attendeeId, !isHandsUp);
        }
    }

    @Override
    public void onClickInvite() {
        if (RedirectProxy.redirect("onClickInvite()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // A call-to-conference transfer is ignored while one is under way and starts only when
        // ChatPermissionSdkWrapper allows it. The static flag is set before the add-attendees page
        // opens; success does nothing here, and failure shows the SDK message, or a generic
        // transfer failure text when blank, for 3000 and calls the view's
        // setIsDoingTransToConf(false).
        if (isDoingTransToConf) {
            HCLog.info(TAG, "The conf is being transferred.");
            return;
        }
        if (mInMeetingView != null && ChatPermissionSdkWrapper.getInstance().isAllowed()) {
            mInMeetingView.unRegisterProximityMonitoring();
            isDoingTransToConf = true;
            ParticipantPresenter.addAttendeesPageInCall(mInMeetingView.getActivity(), new SdkCallback() {
                {
                    RedirectProxy.redirect(
                        "InMeetingPresenter$7(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)",
                        new Object[] { InMeetingPresenter.this }, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$7$PatchRedirect);
                }

                @Override
                public void onSuccess(Object param) {
                    if (RedirectProxy
                        .redirect("onSuccess(java.lang.Object)", new Object[] { param }, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$7$PatchRedirect)
                        .isSupport) {
                        return;
                    }
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    if (RedirectProxy
                        .redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[] { sdkerr }, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$7$PatchRedirect)
                        .isSupport) {
                        return;
                    }
                    HCLog.info(TAG, " handleCallTransToConfResult retCode: " + sdkerr);
                    if (mInMeetingView != null) {
                        String toastInfo = ErrorMessageFactory.create(sdkerr);
                        if (StringUtil.isBlank(toastInfo)) {
                            toastInfo = Utils.getResContext().getString(R.string.hwmconf_error_trans_to_conf_fail);
                        }
                        mInMeetingView.showToast(toastInfo, 3000, Gravity.CENTER);
                        mInMeetingView.setIsDoingTransToConf(false);
                    }
                }
            });
        }
    }

    @Override
    public void onClickInviteBubbleTips() {
        if (RedirectProxy.redirect("onClickInviteBubbleTips()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The ConfInfo built here is used only when share invite is not supported; with support
        // showSharePopWindow builds its own.
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        if (mInMeetingView != null) {
            if (ConfUI.isSupportShareInvite()) {
                showSharePopWindow(ShareTypeEnum.SHARE_IN_ADDRESS_INVITE);
                HCLog.info(TAG, "isSupportShareInvite true");
            } else {
                mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_ADDRESS_INVITE);
            }
        }
    }

    @Override
    public void onClickLeaveConf() {
        if (RedirectProxy.redirect("onClickLeaveConf()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " userClick onClickJustLeave ");
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " onClickJustLeave mInMeetingHelper is null ");
            return;
        }
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        // A leave request is sent only while a conference is active.
        if (isInConf) {
            mInMeetingHelper.getConfHelper().leaveConf();
        }
    }

    @Override
    public void onClickLeaveOrEndConf() {
        if (RedirectProxy.redirect("onClickLeaveOrEndConf()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " userClick leave conf");
        if (mInMeetingHelper == null) {
            HCLog.error(TAG, " onClickLeave mInMeetingHelper is null ");
            return;
        }
        mInMeetingHelper.getConfHelper().leaveOrEndConf();
    }

    @Override
    public void onClickMeetingSecurity() {
        if (RedirectProxy.redirect("onClickMeetingSecurity()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingHelper.getCommonHelper().showMeetingSecurityInfoView();
    }

    @Override
    public void onClickMic() {
        if (RedirectProxy.redirect("onClickMic()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " userClick mic ");
        // Guards run in order and each ends the click with a toast and a function-interrupt UT
        // event: an incoming SIM call, a paused webinar for an audience member, and an audience
        // member not allowed to speak. None of these early returns sets hasClickedMic.
        if (ConfUIConfig.getInstance().isSimInComing()) {
            HCLog.warn(TAG, " onClickMic now is in sim call ");
            // 来电状态不允许用户解麦（取消静音）
            String sim_cant_open_mic =
                Utils.getResContext().getString(R.string.hwmconf_microphone_enable_oncall);
            ToastBuilder.getInstance()
                .setContextReference(Utils.getApp())
                .setText(sim_cant_open_mic)
                .setDuration(2000)
                .show();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptErrorCode.MIC_IN_SIM_CALL.getErrorCode(),
                FunctionInterruptErrorCode.MIC_IN_SIM_CALL.getErrorDesc());
            return;
        }
        ConfUIConfig.getInstance().setPreviousPermissionTask(null);

        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        boolean isWebinarPause = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean selfAllowSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
        if (isWebinar && isAudience && isWebinarPause) {
            ToastBuilder.getInstance()
                .setContextReference(Utils.getApp())
                .setText(Utils.getResContext().getString(R.string.hwmconf_webinar_pause_and_unable_mic))
                .setDuration(5000)
                .show();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptErrorCode.MIC_WEBINAR_PAUSED.getErrorCode(),
                FunctionInterruptErrorCode.MIC_WEBINAR_PAUSED.getErrorDesc());
            return;
        }
        if (isWebinar && isAudience && !selfAllowSpeak) {
            ToastBuilder.getInstance()
                .setContextReference(Utils.getApp())
                .setText(Utils.getResContext().getString(R.string.hwmconf_webinar_disabled_mic))
                .setDuration(5000)
                .show();
            // When speech is not allowed a howling-mute state is also lifted: the speaker is
            // unmuted and the mic button, speaker button and howling tip are refreshed.
            if (ConfUIState.getInstance().isOnHowlingMuteState()) {
                ConfUIState.getInstance().setOnHowlingMuteState(false);
                HCLog.info(TAG, "open speaker by toolbar button " + NativeSDK.getDeviceMgrApi().muteSpeaker(false));
                mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
                mInMeetingView.reloadSpeakerBtn();
                mInMeetingView.hideInMeetingTopDialog(DialogUsageType.MEETING_HOWLING_MUTE_TIPS);
            }
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptErrorCode.MIC_WEBINAR_DISABLED.getErrorCode(),
                FunctionInterruptErrorCode.MIC_WEBINAR_DISABLED.getErrorDesc());
            return;
        }
        if (mInMeetingHelper != null) {
            // With permission the mic changes at once; without it the permission request runs and
            // the change happens only on grant, a denial being reported as a function interrupt.
            if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                openOrCloseMic();
            } else {
                PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(), "AUDIO_PERMISSION",
                    new CLPPermissionGrentListener() {
                        {
                            RedirectProxy.redirect(
                                "InMeetingPresenter$5(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter)",
                                new Object[] { InMeetingPresenter.this }, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$5$PatchRedirect);
                        }

                        @Override
                        public void onGrant() {
                            if (RedirectProxy
                                .redirect("onGrant()", new Object[0], this,
                                    RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$5$PatchRedirect)
                                .isSupport) {
                                return;
                            }
                            HCLog.info(TAG, "checkAndRequestPermission granted");
                            openOrCloseMic();
                        }

                        @Override
                        public void onDeny() {
                            if (RedirectProxy
                                .redirect("onDeny()", new Object[0], this,
                                    RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$5$PatchRedirect)
                                .isSupport) {
                                return;
                            }
                            HCLog.error(TAG, "checkAndRequestPermission onDeny");
                            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                                FunctionInterruptErrorCode.MIC_PERMISSION_DENIED.getErrorCode(),
                                FunctionInterruptErrorCode.MIC_PERMISSION_DENIED.getErrorDesc());
                        }
                    });
            }
        }
        // Set even when the helper is missing or the permission request is still pending; from
        // then on handleMeetingInfoChanged skips its permission check.
        hasClickedMic = true;
    }

    @Override
    public void onClickParticipant() {
        if (RedirectProxy.redirect("onClickParticipant()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.goRouteParticipantActivity();
        }
    }

    @Override
    public void onClickQos() {
        if (RedirectProxy.redirect("onClickQos()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().showQos();
        }
    }

    @Override
    public void onClickQrShare() {
        if (RedirectProxy.redirect("onClickQrShare()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        QRCodeShareModel qrCodeShareModel = new QRCodeShareModel();
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        // Webinar QR shares carry no guest uri or conference password.
        if (confInfo.getConfType() == ConfType.WEBINAR) {
            confInfo.setConfGuestUri("");
            confInfo.setConfPwd("");
        }
        qrCodeShareModel.setConfInfo(confInfo);
        qrCodeShareModel.handleShareAction(Utils.getApp());
    }

    @Override
    public void onClickShare() {
        if (RedirectProxy.redirect("onClickShare()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getShareHelper().onClickShare();
        }
    }

    @Override
    public void onClickShareConfLink() {
        if (RedirectProxy.redirect("onClickShareConfLink()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        if (mInMeetingView != null) {
            // 观众模式下分享隐藏密码信息
            if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
                confInfo.setConfGuestUri("");
                confInfo.setConfPwd("");
                mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE);
            } else {
                mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_CONF);
            }
        }
    }

    @Override
    public void onClickShowOrHideChairmanPwd(boolean isShow) {
        if (RedirectProxy.redirect("onClickShowOrHideChairmanPwd(boolean)", new Object[] { new Boolean(isShow) }, this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Showing the password while a share is in progress needs confirmation in a dialog; hiding
        // it, or showing it with nothing shared, applies at once.
        if (isShow && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            mInMeetingView
                .showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_show_chair_password_tip),
                    Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                    (dialog, btn, type) -> {
                        if (RedirectProxy.redirect(
                            "lambda$onClickShowOrHideChairmanPwd$17(android.app.Dialog,android.widget.Button,int)",
                            new Object[] { dialog, btn, new Integer(type) }, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect)
                            .isSupport) {
                            return;
                        }
                        dialog.dismiss();
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, btn, type) -> onShowChairmanPwdConfirmClick(dialog, btn, type));
        } else {
            mInMeetingView.setChairPasswordShowOrHide(isShow);
        }
    }

    @Override
    public void onClickShowOrHideGuestPwd(boolean isShow) {
        if (RedirectProxy.redirect("onClickShowOrHideGuestPwd(boolean)", new Object[] { new Boolean(isShow) }, this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Same rule as the chairman password, with the same warning text.
        if (isShow && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            mInMeetingView
                .showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_show_chair_password_tip),
                    Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                    (dialog, btn, type) -> {
                        if (RedirectProxy.redirect(
                            "lambda$onClickShowOrHideGuestPwd$19(android.app.Dialog,android.widget.Button,int)",
                            new Object[] { dialog, btn, new Integer(type) }, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect)
                            .isSupport) {
                            return;
                        }
                        dialog.dismiss();
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, btn, type) -> onShowGuestPwdConfirmClick(dialog, btn, type));
        } else {
            mInMeetingView.setGuestPasswordShowOrHide(isShow);
        }
    }

    @Override
    public void onClickSpeaker() {
        if (RedirectProxy.redirect("onClickSpeaker()", new Object[0], this,
            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // From Android 12 with Bluetooth on, BLUETOOTH_CONNECT is requested first; changeSpeaker
        // runs after a grant and after a denial alike, so a denial still changes the route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && DeviceUtil.isBluetoothEnabled(Utils.getApp())) {
            PermissionUtil.requestPermission("android.permission.BLUETOOTH_CONNECT", 1000000, true,
                new CLPPermissionGrentListener() {
                    {
                        RedirectProxy.redirect(
                            "InMeetingPresenter$8(com.huawei.hwmconf.presentation.presenter.InMeetingPresenter,java.lang.String)",
                            new Object[] { InMeetingPresenter.this, "android.permission.BLUETOOTH_CONNECT" }, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$8$PatchRedirect);
                    }

                    @Override
                    public void onGrant() {
                        if (RedirectProxy
                            .redirect("onGrant()", new Object[0], this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$8$PatchRedirect)
                            .isSupport) {
                            return;
                        }
                        HCLog.info(TAG, "request Permission grant: " + "android.permission.BLUETOOTH_CONNECT");
                        changeSpeaker();
                    }

                    @Override
                    public void onDeny() {
                        if (RedirectProxy
                            .redirect("onDeny()", new Object[0], this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$8$PatchRedirect)
                            .isSupport) {
                            return;
                        }
                        HCLog.info(TAG, "request Permission deny: " + "android.permission.BLUETOOTH_CONNECT");
                        changeSpeaker();
                    }
                });
        } else {
            changeSpeaker();
        }
    }

    @Override
    public void onClickSwitchCamera() {
        if (RedirectProxy.redirect("onClickSwitchCamera()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper == null) {
            return;
        }
        // Camera switching is also reachable from the more menu through handleCallControl.
        mInMeetingHelper.getDeviceHelper().switchCamera();
    }

    @Override
    public void onClickTransVideo() {
        if (RedirectProxy.redirect("onClickTransVideo()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper == null) {
            return;
        }
        // Also reachable from the more menu's audio-to-video item through handleCallControl.
        mInMeetingHelper.getCallHelper().switchToVideo();
    }

    @Override
    public void onClickVideoToAudio() {
        if (RedirectProxy.redirect("onClickVideoToAudio()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingHelper.getCallHelper().switchToAudio();
    }

    @Override
    public void onClickVoteBtn() {
        if (RedirectProxy.redirect("onClickVoteBtn()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Same path as the vote item in the more menu.
        goVoteActivity();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Open popups are hidden; the more menu takes its style from the orientation each time it
        // is shown, so reopening it gives the layout for the new configuration.
        if(mInMeetingView != null) {
            mInMeetingView.setPopupDialogHidden();
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getDeviceHelper().checkRotation();
            mInMeetingHelper.getConfRecordHelper().onConfigurationChanged(newConfig);
            mInMeetingHelper.getCommonHelper().onConfigurationChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The base onDestroy runs first, then the float-view flag is set from isNormalFinish.
        super.onDestroy();
        ConfUIConfig.getInstance().setForegroundHideFloatView(!isNormalFinish);
        if (mInMeetingHelper != null) {
            // Each helper registered in the constructor has its listener removed. Conference,
            // call, share, device, data-conf, common and chat helpers are also destroyed;
            // waiting-room, recording and information-security helpers are not, recording getting
            // its request status reset instead.
            mInMeetingHelper.getConfHelper().removeListener();
            mInMeetingHelper.getConfHelper().destroy();
            mInMeetingHelper.getCallHelper().removeListener();
            mInMeetingHelper.getCallHelper().destroy();
            mInMeetingHelper.getShareHelper().removeListener();
            mInMeetingHelper.getShareHelper().destroy();
            mInMeetingHelper.getDeviceHelper().removeListener();
            mInMeetingHelper.getDeviceHelper().destroy();
            mInMeetingHelper.getDataConfHelper().removeListener();
            mInMeetingHelper.getDataConfHelper().destroy();
            mInMeetingHelper.getCommonHelper().removeListener();
            mInMeetingHelper.getCommonHelper().destroy();
            if (TupConfig.isNeedConfChat()) {
                mInMeetingHelper.getChatHelper().removeListener();
                mInMeetingHelper.getChatHelper().destroy();
            }
            mInMeetingHelper.getWaitingRoomHelper().removeListener();
            mInMeetingHelper.getConfRecordHelper().removeListener();
            mInMeetingHelper.getConfRecordHelper().resetRecordRequestStatus();
            mInMeetingHelper.getInformationSecurityHelper().removeListener();
        }
        disableOrientationListener();
        // The toolbar is hidden and proximity monitoring stopped before the view reference is
        // dropped.
        if (mInMeetingView != null) {
            mInMeetingView.setToolbarVisibility(View.GONE);
            mInMeetingView.unRegisterProximityMonitoring();
            mInMeetingView = null;
        }
        // The static transfer flag, helper, contact-selection cache, subscriber and SIM-call
        // listener are all reset here, so a later presenter starts without them.
        isDoingTransToConf = false;
        mInMeetingHelper = null;
        PageCutCacheUtil.getInstance().clear("contactSelected");
        if (mInMeetingSubscriber != null) {
            mInMeetingSubscriber.destroy();
        }
        SimCallStateHelper.getInstance().setListener(null);
        // A howling mute still active at destroy records its finish time.
        if (ConfUIState.getInstance().isOnHowlingMuteState()) {
            ConfUIState.getInstance().setShowHowlingMuteFinishTime(System.currentTimeMillis());
        }
    }

    /**
     * 收到UI要求“打开/关闭麦克风”消息
     *
     * @param isMuteMicNow true:当前麦克风状态(已静音),  false:当前麦克风状态(未静音)
     */
    public void onInMeetingMuteMicEvent(boolean isMuteMicNow) {
        if (RedirectProxy.redirect("onInMeetingMuteMicEvent(boolean)", new Object[]{new Boolean(isMuteMicNow)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Unlike openOrCloseMic, this always goes through the conference helper's muteSelf, with
        // or without an attendee list.
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().muteSelf(isMuteMicNow);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (RedirectProxy.redirect("onPageScrollStateChanged(int)", new Object[]{new Integer(state)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            // Scroll state goes to the common helper; onPageSelected below also informs the
            // information-security helper.
            mInMeetingHelper.getCommonHelper().onPageScrollStateChanged(state);
        }
    }

    public void onPageSelected(int position) {
        if (RedirectProxy.redirect("onPageSelected(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().onPageSelected(position);
            mInMeetingHelper.getInformationSecurityHelper().onPageSelected(position);
        }
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Clearing the flag lets the next onStop record the page index again. The base onPause is
        // not called here; hotfixCallSuper__onPause reaches it.
        isReCordData = false;
    }

    public void onRestart() {
        if (RedirectProxy.redirect("onRestart()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // For a video conference the current page's multi-stream watch request starts again, since
        // onStop may have cancelled watches with an empty list.
        if (mInMeetingView != null && confBaseInfo != null && confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            HCLog.info(TAG, "in meeting view is visible, start watch request on page " + mInMeetingView.getViewPageCurrentItem());
            mInMeetingView.startMultiStreamScanRequest(mInMeetingView.getViewPageCurrentItem());
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null && mInMeetingView != null) {
            mInMeetingHelper.getInformationSecurityHelper().onResume();
            // Local-only calls show the invite icon and text on the participant button; during a
            // conference it shows the participant icon, with a lock variant when locked, and its
            // text. A share marked as needing a click is started once and the mark cleared.
            if (ChatPermissionSdkWrapper.getInstance().isLocalOnlyCall()) {
                mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_participant_add);
                mInMeetingView.setParticipantBtnText(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str));
            }

            if (NativeSDK.getConfMgrApi().isInConf()) {
                if (ConfUIConfig.getInstance().isConfLocked()) {
                    mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_toolbar_btn_participan_lock);
                } else {
                    mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_toolbar_btn_participant);
                }
                mInMeetingView.setParticipantBtnText(Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_participant_str));
                if (ConfUIConfig.getInstance().isNeedClickShare()) {
                    ConfUIConfig.getInstance().setNeedClickShare(false);
                    onClickShare();
                }
            }
            updateMoreRedPointVisible();
            // Webinars refresh the audience-size display; a webinar host with inactive commercial
            // status who has not closed the dialog gets the inactive-resource prompt updated.
            if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
                ShowAudienceSizeInfo showAudienceSizeInfo = NativeSDK.getConfStateApi().getAudienceSizeInfo();
                ConfRoleStrategyFactory.getStrategy().updateBeforeConfAudienceSize(mInMeetingView, showAudienceSizeInfo);
            }
            initMessageNum();
            if (NativeSDK.getConfStateApi().getCommercialStatus() == CommercialStatusType.COMMERCIAL_STATUS_INACTIVE
                && ConfUIConfig.getInstance().isWebinarHost() && !ConfUIConfig.getInstance().isCloseInactiveDialog()) {
                    mInMeetingView.updateResourceInactivePromptStatus(false);
            }
        }
        // Float window logic and the base onResume run even when the view or helper is gone.
        InMeetingUtils.doFloatWindowLogic();
        super.onResume();
    }

    @Override
    public void onSimInComingStateChanged() {
        if (RedirectProxy.redirect("onSimInComingStateChanged()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            // The mic button is redrawn from the SDK mic state whenever the SIM call state
            // changes, since onClickMic and handleMicPermissionGrant refuse to open the mic during
            // an incoming SIM call.
            mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
        }
    }

    public void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Audio-only views turn proximity monitoring on when there is no notify call, a call is
        // pending or the conference is connected, and the route is not the loudspeaker. A null
        // meeting info counts as video.
        if (!InMeetingUtils.isShowVideoConfView(
            confBaseInfo == null || confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO)) {
            if (!ChatPermissionSdkWrapper.getInstance().isNotifyCall() && (ChatPermissionSdkWrapper.getInstance().isCallPending()
                    || NativeSDK.getConfStateApi().getConfIsConnected())
                    && NativeSDK.getDeviceMgrApi().getAudioRoute() != AudioRouteType.AUDIO_ROUTE_SPEAK) {
                mInMeetingView.configProximityMonitoring();
            }
        }
        isNormalFinish = true;
        ConfUIConfig.getInstance().setForegroundHideFloatView(true);
        if (isPush && Login.getPushApi() != null) {
            Login.getPushApi().addUTPush();
        }
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            uploadPrivacyVersion(); // 匿名入会时才上报隐私协议版本号
        }
        HCLog.info(TAG, "onStart getFloatWindowType " + ConfUIConfig.getInstance().getFloatWindowType());
        // A float window of type VIDEO brings back page 1 when page 0 is the data fragment, else
        // page 0; DATA and WAIT_ROOM bring back page 0. The type is then reset to NONE so the
        // restore applies once.
        if (ConfUIConfig.getInstance().getFloatWindowType() == Constants.ViewType.VIDEO) {
            //如果是在数据页
            if (mInMeetingView.getFragmentItem(0) instanceof DataFragment) {
                mInMeetingView.setViewPageCurrentItem(1);
            } else {
                mInMeetingView.setViewPageCurrentItem(0);
            }
        }
        if (ConfUIConfig.getInstance().getFloatWindowType() == Constants.ViewType.DATA
            || ConfUIConfig.getInstance().getFloatWindowType() == Constants.ViewType.WAIT_ROOM) {
            mInMeetingView.setViewPageCurrentItem(0);
        }
        ConfUIConfig.getInstance().setFloatWindowType(Constants.ViewType.NONE);
        //界面开始可见时，发送会议界面可展示的事件
        EventBus.getDefault().post(new InMeetingStartEvent());
    }

    @Override
    public void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The page index is recorded before any early return below.
        recordDataForShowFloatWindow();
        // When the activity manager returns an activity here, the method stops and the watch
        // requests stay in place.
        if (HCActivityManager.getInstance().getHiCarCurActivity() != null) {
            return;
        }
        if (mInMeetingView != null && !ConfUIState.getInstance().isLatestInMeetingActivity((Activity) mInMeetingView)) {
            //非最新的会中界面，直接返回。
            HCLog.error(TAG, "not latest meeting ui, just return");
            return;
        }
        HCLog.info(TAG, "in meeting view is invisible, cancel all watch requests "
            + mInMeetingView.getActivity() + " " + this);
        // Watches are cancelled by sending an empty list to generalWatch, except in video float
        // mode.
        if (!FloatWindowsManager.getInstance().isVideoFloatMode()) {
            NativeSDK.getConfCtrlApi().generalWatch(new ArrayList<>());
        } else {
            HCLog.info(TAG, "no need to cancel watch in floating mode");
        }
    }

    @Override
    public void onToolbarVisibilityChanged(boolean isVisibility) {
        if (RedirectProxy.redirect("onToolbarVisibilityChanged(boolean)", new Object[]{new Boolean(isVisibility)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView == null) {
            HCLog.info(TAG, "onToolbarVisibilityChanged mInMeetingView null");
            return;
        }
        // The view must be an InMeetingActivity for this cast. The page index is hidden while the
        // toolbar shows and shown while it hides; bottom tips follow the toolbar and subtitle
        // state, and the status bar follows the toolbar.
        Activity activity = (InMeetingActivity)mInMeetingView;
        boolean isDestroy = activity.isDestroyed();
        EventBus.getDefault().post(new ToolbarState(isVisibility, isDestroy));
        mInMeetingView.setPageIndexVisibility(isVisibility ? View.GONE : View.VISIBLE);
        mInMeetingView.updateBottomTipsLayout(isVisibility, SubtitlesManager.getInstance().isShowSubtitles());
        LayoutUtil.setStatusBarVisibility(mInMeetingView.getActivity(), isVisibility);
    }

    public void openOrCloseMic() {
        if (RedirectProxy.redirect("openOrCloseMic()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // getMicState's value is passed straight on to muteSelf or setLocalMicMute: true mutes,
        // while false first enables audio input and then unmutes. The UT status is that same
        // value.
        boolean isMicMute = NativeSDK.getDeviceMgrApi().getMicState();
        List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getAttendeeList();
        if (!isMicMute) {
            HCLog.info(TAG, "open mic and enable audio input");
            NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_INPUT, true);
        }
        //点击麦克风埋点
        String btnName =
            Utils.getApp().getResources().getResourceEntryName(R.id.hwmconf_inmeeting_mic_btn);
        addUTUiUserClickWithStatus(btnName, isMicMute);
        // With a conference and a non-empty attendee list the change goes through the conference
        // helper; otherwise only the local device mic changes. mInMeetingHelper must not be null
        // here.
        if (NativeSDK.getConfMgrApi().isInConf()
            && attendeeInfoList != null && attendeeInfoList.size() != 0) {
            mInMeetingHelper.getConfHelper().muteSelf(isMicMute);
        } else {
            //打开或关闭麦克风
            mInMeetingHelper.getDeviceHelper().setLocalMicMute(isMicMute);
        }
    }

    public void recordDataForShowFloatWindow() {
        if (RedirectProxy.redirect("recordDataForShowFloatWindow()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Synchronized on the presenter so concurrent callers record at most once; the flag is set
        // only when a view was available, so a missing view leaves the next call free to try.
        synchronized (this) {
            if (isReCordData) {
                return;
            }
            if (mInMeetingView != null) {
                //记录回到会中界面需要恢复的页码
                ConfUIConfig.getInstance().setRestorePageIndex(mInMeetingView.getViewPageCurrentItem());
                BaseFragment fragment = mInMeetingView.getCurrentFragment();
                ConfUIConfig.getInstance().setViewType(fragment);
                isReCordData = true;
            }
        }
    }

    public void refreshEncryptionConfView() {
        if (RedirectProxy.redirect("refreshEncryptionConfView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Only encrypted calls change anything. In a conference the toolbar, mic and speaker
        // buttons are reloaded, screen rotation hidden and the encryption description shown, the
        // encryption icon once isNsdkReady reports true; outside a conference the encrypted-call
        // text is shown and the participant, video-switch and invite buttons hidden.
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            if (NativeSDK.getConfMgrApi().isInConf()) {
                mInMeetingView.reloadToolbarMenu();
                mInMeetingView.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
                initSpeakerBtn();
                mInMeetingView.setRotateScreenVisibility(View.GONE);
                mInMeetingView.showEncryptionConfDesc(true);
                if (ConfUIConfig.getInstance().isNsdkReady()) {
                    mInMeetingView.setEncryptionConfImageVisibility(View.VISIBLE);
                }
            } else {
                mInMeetingView.showEncryptCallInfo(Utils.getResContext().getString(R.string.hwmconf_audio_encryption_connected));
                mInMeetingView.setParticipantBtnVisibility(View.GONE, false);
                mInMeetingView.setTransVideoBtnVisibility(View.GONE);
                mInMeetingView.setInviteBtnVisibility(View.GONE);
            }
        }
    }

    public void reloadSpeakerBtn() {
        if (RedirectProxy.redirect("reloadSpeakerBtn()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Without a speaker both buttons are hidden. In a conference the video view shows the
        // second and the audio view the first; an active call outside a conference shows the
        // second; in any other state visibility is left as it was.
        if (!NativeSDK.getDeviceMgrApi().getSpeakState()) {
            mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.GONE);
            return ;
        }

        if (NativeSDK.getConfMgrApi().isInConf()) {
            ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if (InMeetingUtils.isShowVideoConfView(confBaseInfo == null
                    || confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO)) {
                mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);
            } else {
                mInMeetingView.setSpeakerBtnVisibility(View.VISIBLE, View.GONE);
            }
        } else if (ChatPermissionSdkWrapper.getInstance().isCallActive()) {
            mInMeetingView.setSpeakerBtnVisibility(View.GONE, View.VISIBLE);
        }
    }

    public void updateInviteTokenState() {
        if (RedirectProxy.redirect("updateInviteTokenState()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingView.setFinishAndRouteOthers(true);
    }

    public void showInMeetingTopDialog(DialogParams dialogParams) {
        if (RedirectProxy.redirect("showInMeetingTopDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams)",
                new Object[]{dialogParams}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.showInMeetingTopDialog(dialogParams);
        }
    }

    @Override
    public void showFloatAndSwitchToContactPage() {
        if (RedirectProxy.redirect("showFloatAndSwitchToContactPage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Leaves the meeting screen through onClickExit, then asks the home page to switch to the
        // contacts tab; the base method is not called here,
        // hotfixCallSuper__showFloatAndSwitchToContactPage reaches it.
        onClickExit();
        EventBus.getDefault().post(new HomePageTabSwitchState(HomePageTabSwitchState.TabName.CONTACT));
    }

    public void showReconnectDataConf() {
        if (RedirectProxy.redirect("showReconnectDataConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.showToast(com.huawei.hwmconf.sdk.util.Utils.getResContext().getString(R.string.hwmconf_share_reconnect),
                    2000, Gravity.CENTER);
        }
    }

    @Override
    public void onClickBubbleTips() {
        if (RedirectProxy.redirect("onClickBubbleTips()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
    }

    public void setCameraAngle(int angle) {
        if (RedirectProxy.redirect("setCameraAngle(int)", new Object[]{new Integer(angle)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingHelper.getDeviceHelper().setCameraAngle(angle);
    }

    public void updateShareState() {
        if (RedirectProxy.redirect("updateShareState()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            // Same action as onClickShare, through the share helper.
            mInMeetingHelper.getShareHelper().onClickShare();
        }
    }

    public void returnContactsData(Intent data) {
        if (RedirectProxy.redirect("returnContactsData(android.content.Intent)", new Object[]{data}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ConfUI.getInstance();
        // Selected contacts go to ConfUI's add-attendees handler; nothing is kept here.
        ConfUI.getAddAttendees().dealContactSelect(data);
    }

    public void startShareScreen(Intent data) {
        if (RedirectProxy.redirect("startShareScreen(android.content.Intent)", new Object[]{data}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getShareHelper().startShareScreen(data);
        }
    }

    public void uploadPrivacyVersion() {
        if (RedirectProxy.redirect("uploadPrivacyVersion()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // The stored privacy version defaults to the empty string when none is saved; both
        // outcomes of the upload are only logged.
        String signedversion = PreferenceUtils.read("mjet_preferences",
                "privacy_version", "", Utils.getApp());
        HWMBizSdk.getPrivacyApi().uploadSignVersion(signedversion, true, PrivacyType.MOBILE_PRIVACY_STATEMENT)
                .subscribe(result -> {
                    if (RedirectProxy.redirect("lambda$uploadPrivacyVersion$15(java.lang.String)", new Object[]{result}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, "[uploadSignVersion] success: ");
                }, throwable -> {
                    if (RedirectProxy.redirect("lambda$uploadPrivacyVersion$16(java.lang.Throwable)", new Object[]{throwable}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, "[uploadSignVersion] failed: " + throwable.toString());
                });
    }

    public void updateInComingState() {
        if (RedirectProxy.redirect("updateInComingState()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.setIncomingPageVisibility(View.GONE);
        }
    }

    public void setScreenOrientation(int value) {
        if (RedirectProxy.redirect("setScreenOrientation(int)", new Object[]{new Integer(value)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingView.setScreenOrientation(value);
    }

    public void showBreakoutListWindow(boolean isVisible) {
        if (RedirectProxy.redirect("showBreakoutListWindow(boolean)", new Object[]{new Boolean(isVisible)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.showBreakoutListWindow(isVisible);
        }
    }

    public void updateDeprecatedSDKHintLayout() {
        if (RedirectProxy.redirect("updateDeprecatedSDKHintLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (null != mInMeetingView) {
            mInMeetingView.updateDeprecatedSDKHintLayout();
        }
    }

    public void setDeprecatedSDKHintVisibility(int visibility) {
        if (RedirectProxy.redirect("setDeprecatedSDKHintVisibility(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (null != mInMeetingView) {
            mInMeetingView.setDeprecatedSDKHintVisibility(visibility);
        }
    }

    @Override
    public void onDetailBarVisibilityChanged(boolean isShowing) {
        if (RedirectProxy.redirect("onDetailBarVisibilityChanged(boolean)", new Object[]{new Boolean(isShowing)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
    }

    public void showVoteButton() {
        if (RedirectProxy.redirect("showVoteButton()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.setVoteBtnVisibility(true);
        }
    }

    public void showVoteBubble() {
        if (RedirectProxy.redirect("showVoteBubble()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.showVoteBubble();
        }
    }

    @Override
    public void showMoreMenu(View view) {
        if (RedirectProxy.redirect("showMoreMenu(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (null == mInMeetingView || null == mInMeetingHelper) {
            HCLog.error(TAG, " showMoreMenu mInMeetingView or mInMeetingHelper is null ");
            return;
        }

        List itemList = mInMeetingHelper.getCommonHelper().getMoreItemList();
        if (null == itemList || itemList.size() == 0) {
            HCLog.info(TAG, "showMoreMenu itemList == null");
            return;
        }

        PopupDialogStyle popPrams = getMoreMenuPopupDialogStyle();
        // Items come from the common helper and a null or empty list opens nothing. The style is
        // computed when the menu opens, and the unread message count is refreshed after it opens.
        mInMeetingView.showPopupLayout(popPrams, itemList, (item, position) -> onMoreMenuItemClick(item, position));

        initMessageNum();
    }

    public void updateInviteShareState(InviteShareState inviteShareState) {
        if (RedirectProxy.redirect("updateInviteShareState(com.huawei.hwmconf.presentation.eventbus.InviteShareState)",
                new Object[]{inviteShareState}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (null == mInMeetingView) {
            HCLog.info(TAG, " subscribeInviteShareState mInMeetingView is null ");
            return;
        }

        // An invitation with no dialog wanted starts sharing straight away; one that wants the
        // dialog asks first; a state without invitation does nothing.
        if (inviteShareState.isInviteShare() && !inviteShareState.isShowInviteShareDialog()) {
            onClickShare();
        } else if (inviteShareState.isInviteShare()) {
            showInviteShareDialog();
        }
    }

    public void setIsDoingTransToConf(boolean isDoingTransToConf) {
        if (RedirectProxy.redirect("setIsDoingTransToConf(boolean)", new Object[]{new Boolean(isDoingTransToConf)},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Writes the static flag, so it affects every presenter instance.
        InMeetingPresenter.isDoingTransToConf = isDoingTransToConf;
    }

    public void setIsNormalFinish(boolean normalFinish) {
        if (RedirectProxy.redirect("setIsNormalFinish(boolean)", new Object[]{new Boolean(normalFinish)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // setIsNormalFinish and setNormalFinish write the same field.
        isNormalFinish = normalFinish;
    }

    public void setNormalFinish(boolean normalFinish) {
        if (RedirectProxy.redirect("setNormalFinish(boolean)", new Object[]{new Boolean(normalFinish)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        isNormalFinish = normalFinish;
    }

    public void setPersonalUser(boolean personalUser) {
        if (RedirectProxy.redirect("setPersonalUser(boolean)", new Object[]{new Boolean(personalUser)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_InMeetingPresenter$PatchRedirect).isSupport) {
            return;
        }
        isPersonalUser = personalUser;
    }

    /**
     * Each hotfixCallSuper__ method calls the superclass version directly, giving access to base
     * behaviour that the overrides in this class skip or wrap.
     */
    @CallSuper
    public void hotfixCallSuper__handleCallEnded(CallRecordInfo info) {
        super.handleCallEnded(info);
    }

    @CallSuper
    public void hotfixCallSuper__handleConfEnded(SDKERR sdkerr, ConfEndInfo info) {
        super.handleConfEnded(sdkerr, info);
    }

    @CallSuper
    public void hotfixCallSuper__handleMeetingInfoChanged(MeetingInfo info) {
        super.handleMeetingInfoChanged(info);
    }

    @CallSuper
    public void hotfixCallSuper__handleOnSelfRoleChanged(ConfRole role) {
        super.handleOnSelfRoleChanged(role);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__showFloatAndSwitchToContactPage() {
        super.showFloatAndSwitchToContactPage();
    }

    public void onLoginSettingLoadedUnchecked(LoginSetting setting) {
        try {
            // Lets onLoginSettingLoaded, declared to throw Throwable, be called where no checked
            // exception may escape.
            onLoginSettingLoaded(setting);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is,
        // checked or not; the RuntimeException return type only lets callers write "throw
        // rethrow(e)", and the method never returns normally.
        throw (T) thrown;
    }
    /**
     * Asks for the phone state (needed to see a SIM call during the meeting) at the meeting's start.
     */
    public void onReadPhoneStatePermission() {
        // The callback only logs. initViewsAroundBody calls this for entries other than
        // return-to-conf, and changeSpeaker checks READ_PHONE_STATE before its SIM-call test.
        PhoneStatePermissionUtil.requestReadPhoneStatePermission(() -> HCLog.info(TAG, "read phone state permission handled"));
    }

    private void onCreateEnterpriseDialogClick(Dialog dialog, Button button, int position) {
        dialog.dismiss();
    }

    /**
     * The audio router needs a permission (Bluetooth connect) the app lacks: asks the user and gives the router the answer.
     */
    public void onReceiveAudioRouterRequestBlueToothEvent(AudioRouterRequestPermissionEvent event) {
        // The sticky event is removed before asking, so it is not delivered again to later
        // subscribers; the grant or denial goes back to HWAudioManager as PERMISSION_GRANTED or
        // PERMISSION_DENIED for that permission.
        EventBus.getDefault().removeStickyEvent(event);
        String permission = event.getPermission();
        PermissionUtil.requestPermission(permission, 1000000, true, new CLPPermissionGrentListener() {
            @Override
            public void onGrant() {
                HWAudioManager.getInstance().onUserPermissionCheck(permission, PackageManager.PERMISSION_GRANTED);
            }

            @Override
            public void onDeny() {
                HWAudioManager.getInstance().onUserPermissionCheck(permission, PackageManager.PERMISSION_DENIED);
            }
        });
    }
}
