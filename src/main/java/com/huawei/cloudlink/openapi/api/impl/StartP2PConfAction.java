/*
 * Starts a point-to-point conference between the logged-in user and one callee, then reports the
 * outcome through the callback given to the constructor. actionPerformed refuses to start while a
 * conference or call is already active, then runs a network-type check on the current activity and
 * handles its result on the main thread. If the check passes, startP2PConf2 reads the cached user
 * info, builds the create request with buildCreateConfParam and buildAttendees, and asks the
 * native conference manager to start it. Success opens the P2P conference UI and hands back a
 * ConfInfo. Failure records join statistics, refreshes the login token when token auth failed, and
 * reports the error code.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.R;
import com.huawei.cloudlink.openapi.api.param.StartP2PConfParam;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.impl.IAction;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.BuildConfInfoUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfoEx;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.util.UTHandleForJoinConfTimeout;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CreateConfType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

@OpenSdkClass(name = "StartP2PConfAction")
public class StartP2PConfAction implements IAction {
    private static final String TAG = "StartP2PConfAction";

    /**
     * Gives the caller and callee info and the meeting type, and is read again at every later
     * step, so changes made after construction still take effect.
     */
    StartP2PConfParam param;
    /**
     * Gets the failure, cancel or success outcome. Only the already-in-conference branch checks it
     * for null; every other path calls it directly, so it must be non-null once the network check
     * has run.
     */
    HwmCancelableCallBack<ConfInfo> callback;

    public StartP2PConfAction(StartP2PConfParam param, HwmCancelableCallBack<ConfInfo> callback) {
        this.param = param;
        this.callback = callback;
    }

    /**
     * Must run only after the network check has passed. It starts the join index and timeout
     * tracking before reading the cache, so the not-logged-in exit below is also covered by that
     * tracking.
     */
    private void startP2PConf2() {
        HCLog.info(TAG, " enter actionStartP2PConf ");
        String scene = "ut_index_common_join_conf";
        ChatPermissionSdkWrapper.getUtIndexApi().startIndex(scene);
        UTHandleForJoinConfTimeout.instance().prepare();
        // A synchronous cache read; a null model means nobody is logged in, and the start ends
        // with UISDK_UNLOGIN_ERROR before any native call.
        MyInfoModel myInfoModel = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
        if (myInfoModel == null) {
            HCLog.error(TAG, " actionStartP2PConf MyInfoCache is null ");
            callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(), SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
            return;
        }
        String userNickName = myInfoModel.getName();
        // The caller's nickname replaces the cached name only when it is non-empty. For example, a
        // cached name "Li" with an empty caller nickname keeps "Li" for both the subject and the
        // caller attendee.
        if (param.getCallerInfo() != null && !TextUtils.isEmpty(param.getCallerInfo().getNickName())) {
            userNickName = param.getCallerInfo().getNickName();
        }
        // The same formatted subject goes into the create request and later to the conference UI
        // route, so both show the same title.
        final String subject = String.format(Utils.getResContext().getString(R.string.hwmconf_p2p_conf_subject), userNickName);
        NativeSDK.getConfMgrApi().startP2PConf(
                buildCreateConfParam(subject, userNickName, myInfoModel),
                new SdkCallback<CreateConfResult>() {
                    @Override
                    public void onSuccess(CreateConfResult result) {
                        // A null result returns without calling the callback, so the requester
                        // gets no outcome in that case.
                        if (result == null) {
                            HCLog.error(TAG, " actionStartP2PConf onSuccess result is null ");
                            return;
                        }

                        String peerName = "";
                        String peerNumber = "";
                        String peerAccountId = "";
                        // For encrypted calls the native SDK is flagged ready and an
                        // encrypted-conference counter is recorded before the UI opens.
                        if (ConfUIConfig.getInstance().isEncryptCall()) {
                            HCLog.info(TAG, "start encrypt conf success");
                            ConfUIConfig.getInstance().setNsdkReady(true);
                            Foundation.getUTHandle().addUTActionCounter("ut_event_encrypt_conf", "", "1");
                        }
                        ConfInfo confInfo = BuildConfInfoUtil.buildConfInfo(result);
                        // P2P 跳转
                        CalleeInfo calleeInfo = param.getCalleeInfo();
                        // The displayed peer name falls back from nickname to number to
                        // third-party user id. For example, an empty nickname with number "1001"
                        // shows "1001". peerNumber is copied as-is even when empty, and an account
                        // id exists only for CalleeInfoEx.
                        if (calleeInfo != null) {
                            if (!TextUtils.isEmpty(calleeInfo.getNickName())) {
                                peerName = calleeInfo.getNickName();
                            } else if (!TextUtils.isEmpty(calleeInfo.getNumber())) {
                                peerName = calleeInfo.getNumber();
                            } else if (!TextUtils.isEmpty(calleeInfo.getThirdUserId())) {
                                peerName = calleeInfo.getThirdUserId();
                            }
                            peerNumber = calleeInfo.getNumber();
                            if (calleeInfo instanceof CalleeInfoEx) {
                                peerAccountId = ((CalleeInfoEx) calleeInfo).getAccountId();
                            }
                        }
                        // The UI route is opened before the success callback, so the requester is
                        // told only after navigation has been started.
                        ConfRouter.actionStartP2PConf(isVideoMeeting(), subject, peerName, peerNumber, peerAccountId);
                        callback.onSuccess(confInfo);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        // Stage code 7 is passed both to the join statistics and to the timeout
                        // handler, so the two records of this failure match.
                        Foundation.getUTHandle().addUTCommonJoinConf("", 7, String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
                        //统计入会时长
                        UTHandleForJoinConfTimeout.instance().onActionFailed(7, sdkerr, null);
                        // A token auth failure also triggers a token refresh, but the start is not
                        // retried; the error is still reported below.
                        if (SDKERR.CMS_USER_TOKEN_AUTH_FAILED == sdkerr) {
                            HWMBizSdk.getLoginApiV2().refreshToken();
                        }
                        callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
                    }
                });
    }

    /**
     * Reads the record permission from the corporate configuration. A missing configuration counts
     * as no permission, which makes buildCreateConfParam disable recording.
     */
    private boolean hasRecordPermission() {
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        boolean hasFeature = false;
        if (corpConfigParam != null) {
            hasFeature = corpConfigParam.getHasRecordPerm();
        }
        HCLog.info(TAG, " hasRecordPermission : " + hasFeature);

        return hasFeature;
    }

    /**
     * Only MeetingType.CONF_VIDEO counts as video; a null param or any other type gives false,
     * which turns the camera off in the device config.
     */
    private boolean isVideoMeeting() {
        return param != null && param.getMeetingType() == MeetingType.CONF_VIDEO;
    }

    @Override
    public void actionPerformed() {
        // A conference or call that is already active ends the start at once with
        // UISDK_ALREADY_EXIST_CONF_OR_CALL and an interrupt statistic; no network check is made.
        if (NativeSDK.getConfMgrApi().isInConf() || ChatPermissionSdkWrapper.getCallApi().isInCall()) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue(), "conf or call has existed" + ":" + "已存在会议或呼叫");
            }
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf", FunctionInterruptUTConstant.FunctionInterruptErrorCode.CREATE_CONF_OR_CALL_EXISTED.getErrorCode(), FunctionInterruptUTConstant.FunctionInterruptErrorCode.CREATE_CONF_OR_CALL_EXISTED.getErrorDesc());
            HCLog.info(TAG, "StartP2PConfAction start p2p conf failed since conf or call has existed");
            return;
        }

        // The activity in front at this moment is handed to the network check, which may use it to
        // interact with the user.
        Activity currentActivity = HCActivityManager.getInstance().getCurrentActivity();

        // The result is handled on the main thread because a successful check goes on to create
        // the conference and route to its UI. Errors from the check are logged and end the start
        // the same way as a false result.
        PreMeetingCheck.getInstance()
                .checkNetworkTypeV1(currentActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b1 -> StartP2PConfAction.this.onNetworkCheckResult(b1),
                        e -> {
                            // An error from the check is logged and then handled as a false
                            // result, so the requester sees onCancel rather than onFailed.
                            onNetworkCheckError(e);
                            StartP2PConfAction.this.onNetworkCheckResult(false);
                        });


    }

    static String getTag() {
        return TAG;
    }

    /**
     * A null or false result means the start does not go ahead: a network-error interrupt is
     * recorded and the callback gets onCancel. Only true leads on to creating the conference.
     */
    private void onNetworkCheckResult(Boolean b) throws Throwable {
        if (b == null || !b) {
            HCLog.info(TAG, "start p2p conf canceled.");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf", FunctionInterruptUTConstant.FunctionInterruptErrorCode.CREATE_CONF_NETWORK_ERROR.getErrorCode(), FunctionInterruptUTConstant.FunctionInterruptErrorCode.CREATE_CONF_NETWORK_ERROR.getErrorDesc());
            callback.onCancel();
            return;
        }
        startP2PConf2();
    }

    /**
     * Only logs the throwable; the cancel that follows is done by the caller of this method.
     */
    private static void onNetworkCheckError(Throwable throwable) throws Throwable {
        HCLog.error(TAG, "start p2p conf failed: " + throwable.toString());
    }

    /**
     * Builds the attendee list in order: host first, callee second. The host entry is added only
     * when caller info is present, yet its account, contact and contact details come from the
     * cached user info; only the name comes from nickName. The list can hold zero, one or two
     * entries.
     */
    private List<AttendeeBaseInfo> buildAttendees(String nickName, MyInfoModel myInfoModel) {
        List<AttendeeBaseInfo> list = new ArrayList<>();
        // 填写自己
        if (param.getCallerInfo() != null) {
            AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
            attendeeBaseInfo.setAccountId(myInfoModel.getAccount());
            attendeeBaseInfo.setUserUuid(myInfoModel.getContactId());
            // A third-party account id that is empty or the literal text "null" in any letter case
            // is sent as an empty string.
            attendeeBaseInfo.setThirdAccount(!TextUtils.isEmpty(myInfoModel.getThirdAccountId()) &&
                    !"null".equalsIgnoreCase(myInfoModel.getThirdAccountId())
                    ? myInfoModel.getThirdAccountId() : "");
            attendeeBaseInfo.setEmail(myInfoModel.getEmail());
            attendeeBaseInfo.setIsMute(false);
            attendeeBaseInfo.setName(nickName);
            attendeeBaseInfo.setNumber(myInfoModel.getBindNum());
            attendeeBaseInfo.setRole(ConfRole.ROLE_HOST);
            attendeeBaseInfo.setSms(!TextUtils.isEmpty(myInfoModel.getMobile()) ? myInfoModel.getMobile() : "");
            attendeeBaseInfo.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
            attendeeBaseInfo.setIsSelf(true);
            attendeeBaseInfo.setIsAutoInvite(false);
            list.add(attendeeBaseInfo);
        }

        // 填写被呼叫方
        CalleeInfo calleeInfo = param.getCalleeInfo();
        // The callee is auto-invited as an ordinary attendee, and its number is used both as its
        // number and as its SMS target.
        if (calleeInfo != null) {
            AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
            attendeeBaseInfo.setThirdAccount(calleeInfo.getThirdUserId());
            attendeeBaseInfo.setIsMute(false);
            attendeeBaseInfo.setName(calleeInfo.getNickName());
            attendeeBaseInfo.setNumber(calleeInfo.getNumber());
            attendeeBaseInfo.setRole(ConfRole.ROLE_ATTENDEE);
            attendeeBaseInfo.setSms(calleeInfo.getNumber());
            attendeeBaseInfo.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
            attendeeBaseInfo.setIsSelf(false);
            attendeeBaseInfo.setIsAutoInvite(true);
            list.add(attendeeBaseInfo);
        }


        return list;
    }

    /**
     * The media type is always video; an audio-only meeting differs only by having the camera off
     * in the device config.
     */
    private CreateConfParam buildCreateConfParam(String subject, String nickName, MyInfoModel myInfoModel) {
        CreateConfParam createConfParam = new CreateConfParam();
        ConfCommonParam confCommonParam = new ConfCommonParam();
        confCommonParam.setConfMediaType(ConfMediaType.CONF_MEDIA_VIDEO);
        confCommonParam.setConfAllowJoinUser(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE);
        confCommonParam.setIsGuestJoinConfWithoutPwd(false);
        String language = LanguageUtil.getLanguage(Utils.getApp());
        // Any language code starting with "zh" in any case, such as "zh-CN", selects Chinese
        // prompts; every other language, such as "de", falls back to US English.
        if ((language.toLowerCase()).startsWith("zh")) {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }
        confCommonParam.setIsAutoRecord(false);
        ConfDeviceConfig config = new ConfDeviceConfig();
        config.setIsCamOn(isVideoMeeting());
        config.setIsMicOn(true);
        config.setIsSpkOn(true);
        createConfParam.setDevice(config);
        // Recording is allowed only with corporate record permission, but auto-record is always
        // off, so it never starts on its own.
        confCommonParam.setRecordMode(hasRecordPermission() ? ConfRecordMode.CONF_RECORD_RECORD : ConfRecordMode.CONF_RECORD_DISABLE);
        confCommonParam.setTimezone(Timezone.enumOf(TimeZoneUtil.getInstance().getTimeZoneIdByPos(
                TimeZoneUtil.getInstance().getDefaultTimeZonePos())));
        confCommonParam.setSubject(subject);
        confCommonParam.setIsOpenWaitingRoom(false);
        // A fresh random guest password of length 6 is created for each request, and guests must
        // still enter it because passwordless guest join is disabled above.
        confCommonParam.setGuestPwd(StringUtil.getRandomNum(6));

        // add attendee
        List<AttendeeBaseInfo> attendeeBaseInfoList = buildAttendees(nickName, myInfoModel);
        confCommonParam.setAttendees(attendeeBaseInfoList);
        // The attendee count is taken from the built list, so it is 0, 1 or 2 depending on which
        // caller and callee infos are present.
        confCommonParam.setNumOfAttendee(attendeeBaseInfoList.size());

        createConfParam.setConfCommonParam(confCommonParam);
        createConfParam.setCreateType(CreateConfType.CREATE_CONF_P2P);

        // Encrypted calls turn on end-to-end encryption and cap concurrent participants at 2,
        // matching the two parties of a P2P call.
        if (ConfUIConfig.getInstance().isEncryptCall()) {
            confCommonParam.setIsSupportE2E(true);
            confCommonParam.setConcurrentParticipants(2);
        }
        return createConfParam;
    }
}
