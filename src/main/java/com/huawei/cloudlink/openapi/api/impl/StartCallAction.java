/*
 * Starts a one-to-one audio or video call for an open-API request. actionPerformed refuses if a
 * conference or call is already active. Otherwise it runs a network check and then a SIP check,
 * and only after both pass does it resolve the callee by third-party account id, phone number or
 * account, querying the corporate contact directory where needed. Each resolution path stores a
 * CallRecordModel in the shared ConfUIConfig singleton before placeCall reads its name, so that
 * record must be set first. placeCall hands a StartCallInfo to ChatPermissionSdkWrapper together
 * with a StartCallResultCallback, which reports the outcome and, on success, triggers the ring,
 * navigation and device settings.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.text.TextUtils;

import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.impl.IAction;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.CallRecordModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.sdk.model.call.entity.PeerInfo;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallBasicMemberInfo;
import com.huawei.hwmsdk.model.result.StartCallInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@OpenSdkClass(name = "StartCallAction")
public class StartCallAction implements IAction {
    static final String LOG_TAG = "StartCallAction";

    /**
     * Request data read once in startCall and again directly by the third-account helpers through
     * param.getThirdAccountId().
     */
    CallParam param;
    /**
     * Caller's listener for success, failure or cancel; StartCallResultCallback also reaches it
     * through its outer reference.
     */
    HwmCancelableCallBack<Void> callback;

    public StartCallAction(CallParam param,  HwmCancelableCallBack<Void> callback) {
        this.param = param;
        this.callback = callback;
    }

    @Override
    public void actionPerformed() {
        // Either an active conference or an active call blocks a new call, and the failure is
        // reported with UISDK_ALREADY_EXIST_CONF_OR_CALL without running any check.
        if (NativeSDK.getConfMgrApi().isInConf() || ChatPermissionSdkWrapper.getInstance().isInCall()) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue(), "conf or call has existed:已存在会议或呼叫");
            }
            HCLog.info(LOG_TAG, "StartCallAction startCall failed since conf or call has existed");
        } else {
            // The network check result is observed on the main thread. An error from it is
            // logged and reported to the callback as a cancel.
            PreMeetingCheck.getInstance().checkNetworkTypeV1(HCActivityManager.getInstance().getCurrentActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onNetworkCheckResult, throwable -> {
                        // The error handler only logs, so the cancel that follows is what tells
                        // the caller the request ended.
                        onStartCallError(throwable);
                        callback.onCancel();
                    });
        }
    }

    /**
     * A null result and FALSE are treated alike: both end the request with onCancel, and only TRUE
     * moves on to the SIP check.
     */
    private void onNetworkCheckResult(Boolean isSuc) throws Throwable {
        if (isSuc != null && isSuc) {
            checkSipAndStartCall();
        } else {
            HCLog.info(LOG_TAG, "start call canceled.");
            callback.onCancel();
        }
    }

    private static void onStartCallError(Throwable throwable) throws Throwable {
        HCLog.error(LOG_TAG, "start call failed: " + throwable.toString());
    }

    /**
     * The Integer passed to onSuccess is ignored. A SIP check failure forwards its own code and
     * reason to the caller unchanged, posted to the main thread.
     */
    private void checkSipAndStartCall() {
        PreMeetingCheck.getInstance().checkSip(HWMBizSdk.getApplication(), new HwmCallback<Integer>() {
            @Override
            public void onSuccess(Integer obj) {
                startCall(param, callback);
            }

            @Override
            public void onFailed(int code, String reason) {
                HwmContext.getInstance().runOnMainThread(() -> reportFailed(code, reason));
            }

            private void reportFailed(int code, String reason) {
                callback.onFailed(code, reason);
            }
        });
    }

    /**
     * The callee path is chosen by priority: a non-empty third-party account id wins over a phone
     * number, which wins over an account. For example, an empty third-party id with number "123"
     * takes the number path. peerInfo starts with the name, number and third-party id from param,
     * and the third-account and account paths later overwrite its peer number.
     */
    private void startCall(CallParam param, HwmCallback<Void> callback) {
        String phoneNumber = param.getNumber();
        String thirdAccountId = param.getCalleeUuid();
        String account = param.getAccount();
        String nickName = param.getNickName();
        boolean isVideo = param.isVideo();

        PeerInfo peerInfo = new PeerInfo();
        peerInfo.setPeerName(nickName);
        peerInfo.setPeerNumber(phoneNumber);
        peerInfo.setPeerThirdAccountId(param.getThirdAccountId());
        if (!TextUtils.isEmpty(param.getThirdAccountId())) {
            //第三方账号
            startCallByThirdAccountId(phoneNumber, nickName, thirdAccountId, peerInfo, isVideo);
        } else if (!TextUtils.isEmpty(phoneNumber)) {
            startCallByNumber(phoneNumber, nickName, thirdAccountId, peerInfo, isVideo);
        } else {
            startCallByAccount(account, nickName, peerInfo, isVideo);
        }
    }

    /**
     * Looks the contact up by param.getThirdAccountId() rather than the thirdAccountId argument,
     * and observes the result on the main thread.
     */
    private void startCallByThirdAccountId(String phoneNumber, String nickName, String thirdAccountId, PeerInfo peerInfo, boolean isVideo) {
        CorporateContactInfoImpl
                .getInstance(HWMBizSdk.getApplication())
                .queryUserDetailByThirdAccount(param.getThirdAccountId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel ->
                        applyThirdAccountContact(peerInfo, nickName, phoneNumber, thirdAccountId, isVideo, responseModel),
                        this::onStartCallByThirdAccountIdError);
    }

    /**
     * A null model returns here, so no call is placed and the callback is not invoked on this
     * path. Otherwise the directory's bind number replaces the peer number.
     */
    private void applyThirdAccountContact(PeerInfo peerInfo, String nickName, String phoneNumber, String thirdAccountId, boolean isVideo, CorporateContactInfoModel responseModel) throws Throwable {
        if (responseModel == null) {
            return;
        }

        peerInfo.setPeerNumber(responseModel.getBindNum());
        // The record name is chosen in order: the caller's nickname, then the directory name, then
        // the phone number itself.
        if (TextUtils.isEmpty(nickName)){
            if (!TextUtils.isEmpty(responseModel.getName())) {
                ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(responseModel.getName(), phoneNumber, param.getThirdAccountId()));
            } else {
                ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(phoneNumber, phoneNumber, param.getThirdAccountId()));
            }
        }else {
            ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(nickName, phoneNumber, param.getThirdAccountId()));
        }
        // When the directory entry has no account, it is filled from the thirdAccountId argument.
        if (StringUtil.isNotEmpty(thirdAccountId) && StringUtil.isEmpty(responseModel.getAccount())) {
            responseModel.setAccount(thirdAccountId);
        }
        startCallOnMainThread(peerInfo, isVideo);
    }

    /**
     * Any lookup error is reported as Contact_CONTACT_NotExisted, whatever its actual cause.
     */
    private void onStartCallByThirdAccountIdError(Throwable throwable) throws Throwable {
        HCLog.error(LOG_TAG, "handleStartCallByThirdAccountId throwable" + throwable.toString());
        reportFailureOnMainThread();
    }

    private void startCallByNumber(String phoneNumber, String nickName, String thirdAccountId, PeerInfo peerInfo, boolean isVideo) {
        // With a nickname supplied, no directory query runs and the peer number stays the phone
        // number taken from param.
        if (!TextUtils.isEmpty(nickName)) {
            ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(nickName, phoneNumber));
            startCallOnMainThread(peerInfo, isVideo);
            return;
        }
        CorporateContactInfoImpl
                .getInstance(HWMBizSdk.getApplication())
                .queryUserDetailByNumber(phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel -> {
                    applyNumberContact(phoneNumber, peerInfo, isVideo, responseModel);
                }, this::onStartCallByNumError);
    }

    /**
     * A null model or an empty directory name falls back to the number as the record name, for
     * example ("123", "123").
     */
    private void applyNumberContact(String phoneNumber, PeerInfo peerInfo, boolean isVideo, CorporateContactInfoModel responseModel) throws Throwable {
        if (responseModel != null && !TextUtils.isEmpty(responseModel.getName())) {
            ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(responseModel.getName(), phoneNumber));
        } else {
            ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(phoneNumber, phoneNumber));
        }
        startCallOnMainThread(peerInfo, isVideo);
    }

    private void onStartCallByNumError(Throwable throwable) throws Throwable {
        HCLog.error(LOG_TAG, "handleStartCallByNum throwable" + throwable.toString());
        reportFailureOnMainThread();
    }

    /**
     * Defers placeCall to the main thread through HwmContext, which every resolution path uses
     * once the call record is set.
     */
    private void startCallOnMainThread(PeerInfo peerInfo, boolean isVideo) {
        HwmContext.getInstance().runOnMainThread(() -> placeCall(peerInfo, isVideo));
    }

    private void startCallByAccount(String account, String nickName, PeerInfo peerInfo, boolean isVideo) {
        // An empty account leaves nothing to look up, so the request fails at once with the same
        // contact-not-existed error as a failed query.
        if (!TextUtils.isEmpty(account)) {
            CorporateContactInfoImpl
                    .getInstance(HWMBizSdk.getApplication())
                    .queryUserDetailByAccount(account)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseModel -> applyAccountContact(peerInfo, nickName, isVideo, responseModel), this::onStartCallByAccountError);
        } else {
            reportFailureOnMainThread();
        }
    }

    /**
     * Mirrors applyThirdAccountContact, but the record's number is the directory bind number
     * instead of the phone number from param, and a null model again returns without notifying the
     * callback.
     */
    private void applyAccountContact(PeerInfo peerInfo, String nickName, boolean isVideo, CorporateContactInfoModel responseModel) throws Throwable {
        if (responseModel == null) {
            return;
        }
        String bindNum = responseModel.getBindNum();
        peerInfo.setPeerNumber(bindNum);
        if (TextUtils.isEmpty(nickName)){
            if (!TextUtils.isEmpty(responseModel.getName())) {
                ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(responseModel.getName(), bindNum));
            } else {
                ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(bindNum, bindNum));
            }
        }else {
            ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(nickName, bindNum));
        }
        startCallOnMainThread(peerInfo, isVideo);
    }

    private void onStartCallByAccountError(Throwable throwable) throws Throwable {
        HCLog.error(LOG_TAG, "handleStartCallByAccount throwable" + throwable.toString());
        reportFailureOnMainThread();
    }

    private void reportFailureOnMainThread() {
        HwmContext.getInstance().runOnMainThread(this::reportContactNotExisted);
    }

    /**
     * Shared failure path for the contact lookups: the code and message come from the hwmbiz Error
     * constant, not from the lookup itself.
     */
    private void reportContactNotExisted() {
        com.huawei.hwmbiz.exception.Error error = com.huawei.hwmbiz.exception.Error.Contact_CONTACT_NotExisted;
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * The record name is captured here from ConfUIConfig, so a record must have been set earlier
     * in the flow. It travels with the result callback to the call screen.
     */
    private void placeCall(PeerInfo peerInfo, boolean video) {
        String callRecordName = ConfUIConfig.getInstance().getCallRecordModel().getName();
        CallBasicMemberInfo callBasicMemberInfo = new CallBasicMemberInfo();
        callBasicMemberInfo.setName(peerInfo.getPeerName());
        callBasicMemberInfo.setNumber(peerInfo.getPeerNumber());
        StartCallInfo startCallInfo = new StartCallInfo();
        startCallInfo.setCallType(video ? CallType.VIDEO : CallType.AUDIO);
        startCallInfo.setCalleeInfo(callBasicMemberInfo);
        // Camera and microphone start on only if the matching permission is already granted. The
        // call itself is not blocked when they are missing.
        startCallInfo.setIsCamOn(PermissionUtil.hasPermission("CAMERA_PERMISSION"));
        startCallInfo.setIsMicOn(PermissionUtil.hasPermission("AUDIO_PERMISSION"));
        // Stores the peer in the shared UI config before the SDK call, so later screens can read
        // it.
        ConfUIConfig.getInstance().setPeerInfo(peerInfo);
        ChatPermissionSdkWrapper.getInstance().startCall(startCallInfo, new StartCallResultCallback(this, video, callRecordName));
    }

    /**
     * Package-private entry point that lets StartCallResultCallback reach the private success
     * handler.
     */
    static void notifyStartCallSuccess(boolean isVideo, String callRecordName) {
        handleStartCallSuccess(isVideo, callRecordName);
    }

    /**
     * Marks the call as started, plays the ring tone, routes to the call screen, then applies the
     * beauty and howling-detection settings asynchronously. Errors from those two queries are only
     * logged and do not affect the call.
     */
    private static void handleStartCallSuccess(boolean isVideo, String callRecordName) {
        HCLog.info(LOG_TAG, " handleStartCallSuccess ");
        ConfUIConfig.getInstance().setStartCallSucceed(true);
        // 播放回铃声
        MediaUtil.getInstance().playResponseRing(0, "conf_ring.wav");
        // 跳转到呼叫界面
        ConfRouter.actionStartCall(isVideo, callRecordName);
        HWMBizSdk.getPrivateConfigApi().isOpenBeauty().subscribe(StartCallAction::setBeauty, StartCallAction::onOpenBeautyQueryError);
        HWMBizSdk.getPrivateConfigApi().isHowlAutoMute().subscribe(StartCallAction::setHowlingDetection, StartCallAction::onHowlAutoMuteQueryError);
    }

    private static void onHowlAutoMuteQueryError(Throwable throwable) throws Throwable {
        HCLog.error(LOG_TAG, "isHowlAutoMute error " + throwable);
    }

    /**
     * Passes the queried flag straight to the device manager, so FALSE turns howling detection
     * off.
     */
    private static void setHowlingDetection(Boolean isOpenHowlingDetection) throws Throwable {
        NativeSDK.getDeviceMgrApi().enableHowlingDetection(isOpenHowlingDetection);
    }

    private static void onOpenBeautyQueryError(Throwable throwable) throws Throwable {
        HCLog.error(LOG_TAG, "handleStartCallSuccess isOpenBeauty error " + throwable);
    }

    /**
     * Same pattern as setHowlingDetection, for the beauty filter.
     */
    private static void setBeauty(Boolean isOpenBeauty) throws Throwable {
        NativeSDK.getDeviceMgrApi().enableBeauty(isOpenBeauty);
    }
}
