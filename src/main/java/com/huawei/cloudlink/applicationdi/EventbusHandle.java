/*
 * Listens on the default EventBus, on the main thread, for foreground and background changes,
 * phone call states, account and enterprise push events and login status, and reacts through the
 * native SDK and the handlers in the app's SDK config. registerEventBus must run before events can
 * arrive; sticky subscriptions then also receive the last posted event of their type. The
 * background and foreground handlers share cameraClosedByBackground, so the camera is reopened
 * only after this class closed it. Phone state handling reuses one Runnable so that a pending
 * audio re-enable can be cancelled when a new call rings.
 */
package com.huawei.cloudlink.applicationdi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.telephony.TelephonyManager;
import android.view.Gravity;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.model.Sno;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;
import com.huawei.hwmbiz.eventbus.AccountLockedState;
import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;
import com.huawei.hwmbiz.eventbus.EnterprisePushMessageState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.LoginStatus;
import com.huawei.hwmbiz.eventbus.TokenInvalidState;
import com.huawei.hwmbiz.login.model.LoginInfoModel;
import com.huawei.hwmbiz.setting.cache.USGConfigCache;
import com.huawei.hwmbiz.util.CpuLevelUtil;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.SimCallStateHelper;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.eventbus.PhoneState;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioIOType;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.ralrerel.hcmobileframework.eventbus.SnoRequestEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventbusHandle {
    static final String TAG = "c";

    /**
     * Set on entering background when the close-camera strategy is on, whether or not the camera
     * was on. handleEnterForeground clears it and only then considers reopening, using the saved
     * camera backup to decide.
     */
    private boolean cameraClosedByBackground = false;
    /**
     * Holds one Runnable instance so that removeCallbacks in subscribePhoneState matches the exact
     * object posted earlier. A fresh method reference at each call would be a different object and
     * would not be removed.
     */
    private Runnable enableLocalAudioTask;

    public EventbusHandle() {
        enableLocalAudioTask = this::enableLocalAudioAfterSimCall;
        HCLog.verbose(TAG, "invoke EventbusHandle constructor");
    }

    private void handleEnterBackground() {
        HCLog.info(TAG, " handleEnterBackground ");
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Missing meeting info counts as a video conference, so the method goes on. It returns
        // only when an audio-only conference is known and no video call is active.
        boolean isInVideoConf = meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        if (!isInVideoConf && !ChatPermissionSdkWrapper.getCallStateApi().isVideoCall()) {
            return;
        }

        // Under low video bandwidth the camera is left as it is and the flag stays unset, so the
        // later foreground pass will not reopen it.
        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            HCLog.warn(TAG, " handleEnterBackground low video bw ");
            return;
        }
        if (HWMSdk.getSdkConfig() != null &&
                HWMSdk.getSdkConfig().getCloseCameraStrategy().isCloseCameraWhenConfEnterBackground()) {
            // The flag is raised before the camera is checked, and the current camera state is
            // saved as the backup. For example, with the camera off when going to background, the
            // backup is false, so foreground clears the flag without opening the camera.
            cameraClosedByBackground = true;
            boolean cameraState = NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON;
            ConfUIConfig.getInstance().setOpenCameraBackup(cameraState);
            if (cameraState) {
                // openCamera(false) turns the camera off; handleEnterForeground calls
                // openCamera(true) to restore it.
                NativeSDK.getDeviceMgrApi().openCamera(false);
            }
        }
    }

    private void handleEnterForeground() {
        HCLog.info(TAG, " handleEnterForeground ");
        CallInComingInfo callIncomingInfo = ConfUIConfig.getInstance().getCallInComingInfo();
        // A pending incoming conference is checked before a pending incoming call. Either one
        // reopens its incoming screen and ends the method without restoring the camera, leaving
        // cameraClosedByBackground unchanged. Auto answer is passed when the incoming handle
        // reports HWM_INCOMING_AUTO_ANSWER.
        if (ConfUIConfig.getInstance().isConfIncoming()) {
            ConfIncomingInfo confIncomingInfo = ConfUIConfig.getInstance().getConfIncomingInfo();
            if (confIncomingInfo != null) {
                boolean bAutoAswer = HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER
                        == ConfUI.getInComingHandle().answerTypeOnConfIncoming();
                ConfRouter.actionNewIncomingConfEx(confIncomingInfo, bAutoAswer);
            }
            return;
        } else if (ConfUIConfig.getInstance().isCallIncoming()) {
            if (callIncomingInfo != null) {
                boolean bAutoAswer = HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER
                        == ConfUI.getInComingHandle().answerTypeOnCallIncoming();
                ConfRouter.actionNewIncomingCall(callIncomingInfo.getDisplayName(),
                        CallType.VIDEO.equals(callIncomingInfo.getCallType()), bAutoAswer);
            }
            return;
        }

        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Same gate as on entering background: an audio-only conference with no video call, or low
        // bandwidth, skips restoring.
        boolean isInVideoConf = meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        if (!isInVideoConf && !ChatPermissionSdkWrapper.getCallStateApi().isVideoCall()) {
            return;
        }

        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            HCLog.warn(TAG, " handleEnterForeground low video bw ");
            return;
        }
        // Only a camera that this class closed on backgrounding is restored. The flag is cleared
        // before the dialog checks, so a later foreground event will not retry.
        if (!cameraClosedByBackground) {
            return;
        }
        cameraClosedByBackground = false;
        Activity activity = HCActivityManager.getInstance().getCurrentActivity();
        // While either invite-to-open-camera dialog is showing, the camera is left to that dialog
        // instead of being reopened here.
        if (activity instanceof InMeetingBaseActivity) {
            InMeetingBaseActivity inMeetingActivity = (InMeetingBaseActivity) activity;
            if (inMeetingActivity.isInviteOpenCameraDialogShowing() || inMeetingActivity.isForceInviteOpenCameraDialogShowing()) {
                HCLog.info(TAG, "handleEnterForeground return");
                return;
            }
        }
        // When isInviteCamera is true, restoring is skipped; otherwise the camera opens only if it
        // was on when the app went to background.
        if (!ConfUIConfig.getInstance().isInviteCamera()) {
            if (ConfUIConfig.getInstance().isOpenCameraBackup()) {
                NativeSDK.getDeviceMgrApi().openCamera(true);
            }
        } else {
            HCLog.info(TAG, "handleEnterForeground return");
            return;
        }
    }

    private void leaveConfIfInConf() {
        // Leaves only when a conference is active. UI resources are cleared on both success and
        // failure, and a failure is also reported to the UT handle with its error value.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    Foundation.getUTHandle().addUTLeaveConf(sdkerr.getValue(), false);
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            });
        }
    }

    private void enableLocalAudioAfterSimCall() {
        // Turns duplex local audio back on after subscribePhoneState turned it off when a phone
        // call started.
        NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_DUPLEX, true);
        HCLog.info(TAG, "call enableLocalAudio AFTER_SIM_CALL done");
    }

    public void registerEventBus() {
        // EventBus throws when the same subscriber is registered twice, so a repeated call only
        // logs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            HCLog.info(TAG, "EventbusHandle has init ");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("IfLackElseCheck")
    public void subscribeApplicationState(ApplicationState event) {
        // The foreground flag is stored before the handlers run. Any state other than BACKGROUND
        // is handled as entering foreground.
        ConfUIConfig.getInstance().setForeground(event.getState() == ApplicationState.State.FOREGROUND);
        if (event.getState() == ApplicationState.State.BACKGROUND) {
            handleEnterBackground();
        } else {
            handleEnterForeground();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribePhoneState(PhoneState event) {
        // The audio router is told of every call state, including the ones ignored below.
        HWAudioManager.getInstance().onAppCallStateChanged(event.getCallState());
        // RINGING and OFFHOOK are both treated as a phone call in progress. The isSimInComing
        // guard makes a RINGING-then-OFFHOOK sequence mute audio and show the dialog only once.
        if (event.getCallState() == TelephonyManager.CALL_STATE_RINGING
                || event.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
            if (ConfUIConfig.getInstance().isSimInComing()) {
                HCLog.warn(TAG, "sim incoming is already true return");
                return;
            }
            // Cancels a pending audio re-enable from an earlier IDLE, so a call that starts within
            // 2000 ms of the last one ending does not get audio switched back on mid-call.
            ConfMsgHandler.getInstance().getGlobalHandler().removeCallbacks(enableLocalAudioTask);
            ConfUIConfig.getInstance().setSimInComing(true);
            NativeSDK.getDeviceMgrApi().enableLocalAudio(AudioIOType.AUDIO_IO_TYPE_DUPLEX, false);
            HCLog.info(TAG, "call enableLocalAudio ON_SIM_CALL done");
            SimCallStateHelper.getInstance().notifySimInComingStateChanged();
            SimCallStateHelper.getInstance().showInSimCallDialog();
        } else if (event.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            HCLog.info(TAG, "call enableLocalAudio AFTER_SIM_CALL start");
            ConfUIConfig.getInstance().setSimInComing(false);
            SimCallStateHelper.getInstance().notifySimInComingStateChanged();
            SimCallStateHelper.getInstance().dismissInSimCallDialog();
            // Audio comes back 2000 ms after the call ends. For example, IDLE at t=0 enables audio
            // at t=2000 ms, unless RINGING or OFFHOOK arrives first and removes the task.
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(enableLocalAudioTask, 2000);
        }
    }

    /**
     * Sticky, so a locked state posted before registerEventBus is still delivered at registration.
     * A set account event handle takes precedence over the dedicated locked handle; with neither,
     * the event is only logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberAccountLockedState(AccountLockedState event) {
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onAccountLocked(event);
        } else if (HWMSdk.getSdkConfig().getAccountLockedHandle() != null) {
            HWMSdk.getSdkConfig().getAccountLockedHandle().onAccountLocked(event);
        } else {
            HCLog.info(TAG, "no accountLockedState handler");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberAccountOrPasswordErrorState(AccountOrPasswordErrorState event) {
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onAccountOrPasswordError(event);
        } else if (HWMSdk.getSdkConfig().getAccountOrPasswordErrorHandle() != null) {
            HWMSdk.getSdkConfig().getAccountOrPasswordErrorHandle().onAccountOrPasswordError(event);
        } else {
            HCLog.info(TAG, "no accountOrPasswordErrorState handler");
        }
    }

    /**
     * Unlike the other account events, this subscription is not sticky, so a token-invalid event
     * posted before registration is not delivered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberTokenInvalidState(TokenInvalidState event) {
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onTokenInvalid(event);
        } else if (HWMSdk.getSdkConfig().getTokenInvalidHandle() != null) {
            HWMSdk.getSdkConfig().getTokenInvalidHandle().onTokenInvalid(event);
        } else {
            HCLog.info(TAG, "no TokenInvalidState handler");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberKickOutState(KickOutState event) {
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onKickedOut(event);
        } else if (HWMSdk.getSdkConfig().getKickOutHandle() != null) {
            HWMSdk.getSdkConfig().getKickOutHandle().onKickedOut(event);
        } else {
            HCLog.info(TAG, "no KickOutState handler");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterprisePushMessageState(EnterprisePushMessageState event) {
        if (event == null || event.getMessage() == null) {
            HCLog.info(TAG, "EnterprisePushMessageState or LOGINLOGIC_E_PUSH_USER_MESSAGE is null");
            return;
        }
        // An empty string marks the cases that show no dialog: a join while isRegisterCorp is
        // true, or a notify type not handled below.
        String messageStr = "";
        if (event.getMessage() == UserCorpInfoNotifyType.USER_DELETE) {
            // Deletion and status change both leave any active conference before the message is
            // prepared.
            leaveConfIfInConf();
            messageStr = Utils.getResContext().getString(R.string.hwmconf_enterprise_user_delete);
        } else if (event.getMessage() == UserCorpInfoNotifyType.USER_JOIN_THE_CORP) {
            if (!event.isRegisterCorp()) {
                messageStr = Utils.getResContext().getString(R.string.hwmconf_enterprise_user_join_the_corp);
            }
        } else if (event.getMessage() == UserCorpInfoNotifyType.USER_LEAVE_THE_CORP) {
            messageStr = Utils.getResContext().getString(R.string.hwmconf_enterprise_user_leave_the_corp);
            // Leaving the corporation also resets the corporate contacts stored on the device.
            clearCorporateContacts();
        } else if (event.getMessage() == UserCorpInfoNotifyType.USER_STATUS_CHANGE) {
            leaveConfIfInConf();
            messageStr = Utils.getResContext().getString(R.string.hwmconf_login_error_corp_or_account_inactive);
        }
        if (messageStr.length() == 0) {
            HCLog.info(TAG, "messageStr length is 0");
            return;
        }
        // The text is stored on the event so that showEnterprisePushDialog can read it later from
        // the same object.
        event.setMessageStr(messageStr);
        // Retry up to 10 times, every 500 ms, until the dialog can be shown
        Observable.intervalRange(0, 10, 0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Shows the dialog on the first tick where none has been shown for this
                        // event, the current activity is not finishing, and neither a conference
                        // nor a call is active. Ticks fall at 0, 500 and so on up to 4500 ms, so
                        // if a blocker lasts past 4500 ms no dialog appears. The isDialogShow flag
                        // stops later ticks from showing it again.
                        if (!event.isDialogShow() && !HCActivityManager.getInstance().getCurActivity().isFinishing()
                                && !NativeSDK.getConfMgrApi().isInConf()
                                && !ChatPermissionSdkWrapper.getCallStateApi().isInCall()) {
                            showEnterprisePushDialog(event);
                            event.setDialogShow(true);
                        } else {
                            HCLog.info(TAG, "isDialogShow or isFinishing or isConfExist or isCallExist true");
                        }
                    }
                }, e -> logError(e));
    }

    private void showEnterprisePushDialog(EnterprisePushMessageState enterprisePushMessageState) {
        if (enterprisePushMessageState == null || enterprisePushMessageState.getMessage() == null) {
            HCLog.info(TAG, "EnterprisePushMessageState or LOGINLOGIC_E_PUSH_USER_MESSAGE is null "
                    + "or the long link is disconnected.");
            return;
        }

        // The dialog cannot be dismissed by back or by an outside touch, so its single action is
        // the only way out.
        new BaseDialogBuilder(HCActivityManager.getInstance().getCurActivity()).setMessage(
                enterprisePushMessageState.getMessageStr())
                .setMessageGravity(Gravity.CENTER).setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(Utils.getResContext().getString(R.string.hwmconf_record_end_i_know),
                        (dialog, button, which) -> {
                            // Deletion and status change mark the user as deleted, log out and
                            // open the first-login page with the back stack cleared. Join and
                            // leave open the IM detail page with a restart and then kill this
                            // process.
                            if (enterprisePushMessageState.getMessage() == UserCorpInfoNotifyType.USER_DELETE
                                    || enterprisePushMessageState.getMessage()
                                    == UserCorpInfoNotifyType.USER_STATUS_CHANGE) {
                                Login.setsUserDelete(true);
                                HWMBizSdk.getLoginApiV2().logout(null);
                                Router.openUrlClearTop("cloudlink://hwmeeting/launcher?page=firstlogin");
                            } else {
                                Router.openUrlRestart("welink://welinksoftclient/h5page?page=imDetail");
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                            dialog.dismiss();
                        }
                ).show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatus(LoginStatus event) {
        // The int status is compared with the enum's ordinal, so it depends on
        // LoginInfoModel.LoginStatus keeping its declaration order. Only LOGIN_SUCCESS triggers
        // the resolution setup.
        if (LoginInfoModel.LoginStatus.LOGIN_SUCCESS.ordinal() == event.getLoginstatus()) {
            initHighResolutionFirst();
        }
    }

    private void initHighResolutionFirst() {
        HCLog.info(TAG, "initHighResolutionFirst start.");
        // Resolves the stored preference to a boolean: 1 gives true, -1 is resolved and handed
        // back through setHighResolutionFirst, and any other value, such as 0, gives false.
        HWMBizSdk.getPrivateConfigApi().isHighResolution().subscribe(isHighResolution -> {
            boolean result = false;
            // -1 means no stored preference: fall back to SDK config, then server switch
            if (isHighResolution == -1) {
                // The SDK config wins when it supplies a value; otherwise the server switch
                // decides, and only a value of 1 enables high resolution.
                if (HWMSdk.getSdkConfig() != null && HWMSdk.getSdkConfig().isHighResolutionFirst() != null) {
                    result = HWMSdk.getSdkConfig().isHighResolutionFirst();
                    setHighResolutionFirst(result);
                } else {
                    result = USGConfigCache.getInstance(Utils.getApp()).getSwitchConfig().getEnableHighResolution() == 1;
                    setHighResolutionFirst(result);
                }
            } else if (isHighResolution == 1) {
                result = true;
            }
            HCLog.info(TAG, "initHighResolutionFirst result : " + result + ", CpuLevel: " + CpuLevelUtil.getCpuLevelSafe());
            // The CPU level caps the mode. A device no higher than CALL_CPU_LEVEL_SUPER_LOW always
            // gets 180, whatever the preference; otherwise true gives 720 and false gives 360. For
            // example, a stored 0 on a faster CPU gives 360.
            if (!CpuLevelUtil.isHigherThan(CpuLevel.CALL_CPU_LEVEL_SUPER_LOW)) {
                ChatPermissionSdkWrapper.getDeviceConfigApi().setVideoResolutionMode(VideoResolutionMode.VIDEO_RESOLUTION_MODE_180);
            } else {
                ChatPermissionSdkWrapper.getDeviceConfigApi().setVideoResolutionMode(result ? VideoResolutionMode.VIDEO_RESOLUTION_MODE_720 : VideoResolutionMode.VIDEO_RESOLUTION_MODE_360);
            }
        }, e -> logHighResolutionQueryError(e));
    }

    private void setHighResolutionFirst(boolean open) {
        // The caller does not wait for this; success is only logged and errors go to
        // logSetHighResolutionError.
        HWMBizSdk.getPrivateConfigApi().setHighResolution(open).subscribe(result -> HCLog.info(TAG,
                "setHighResolutionFirst open: " + open), e -> logSetHighResolutionError(e));
    }

    private void clearCorporateContacts() {
        // Query, reset, delete and save run as a chain of RxJava callbacks. If the query fails,
        // only the error is logged and nothing is reset.
        CorporateContactInfoDBImpl.getInstance(Utils.getApp()).queryAllCorporateContactInfo()
                .subscribe(list -> deleteAndSaveCorporateContacts(list),
                        e -> logQueryContactError(e));
    }

    /**
     * A null list does nothing and posts no reload; an empty list still clears the table and saves
     * nothing. Each contact keeps its other data but loses its contact id and collected flag
     * before being written back.
     */
    private static void deleteAndSaveCorporateContacts(List<CorporateContactInfoModel> list) throws Throwable {
        if (list != null) {
            List<CorporateContactInfoModel> contacts = new ArrayList<>();
            for (CorporateContactInfoModel item : list) {
                item.setContactId("");
                item.setCollected(false);
                contacts.add(item);
            }
            // The delete runs first, and the cleared copies are saved only through
            // saveContactsAfterDelete, so saving waits for the delete result.
            CorporateContactInfoDBImpl.getInstance(Utils.getApp()).deleteAllCorporateContactInfo()
                    .flatMap(result -> saveContactsAfterDelete(contacts, result))
                    .subscribe(b -> onContactListReset(b), e -> logSaveContactError(e));
        }
    }

    private static ObservableSource<? extends Boolean> saveContactsAfterDelete(
            List<CorporateContactInfoModel> contacts, Integer result) throws Throwable {
        HCLog.info(TAG, "deleteAllCorporateContactInfo result " + result);
        // Only a delete result of 1 leads to saving. Any other result emits false without saving,
        // and onContactListReset still posts the reload.
        if (result == 1) {
            return CorporateContactInfoDBImpl.getInstance(Utils.getApp()).saveCorporateContactInfo(contacts);
        }
        return Observable.just(false);
    }

    private static void onContactListReset(Boolean aBoolean) throws Throwable {
        HCLog.info(TAG, "doCancelCollectAllContact result " + aBoolean);
        // Posts a reloadContactList request with a new Sno, so subscribers of SnoRequestEvent
        // reload the contact list whether or not the save succeeded.
        EventBus.getDefault().post(new SnoRequestEvent(
                "reloadContactList",
                Sno.buildSno(), null));
    }

    /**
     * Error sink for the enterprise dialog retry stream; the log methods below serve the contact
     * and resolution streams.
     */
    private static void logError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, throwable.toString());
    }

    private static void logQueryContactError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, throwable.toString());
    }

    private static void logHighResolutionQueryError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, "get isHighResolution error: " + throwable.toString());
    }

    private static void logSaveContactError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, throwable.toString());
    }

    private static void logSetHighResolutionError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, throwable.toString());
    }
}
