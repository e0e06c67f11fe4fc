package com.huawei.cloudservice.mediaserviceui.handle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.huawei.analytics.bi.event.report.BiReporter;
import com.huawei.cloudservice.mediasdk.MediaServiceFactory;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;
import com.huawei.cloudservice.mediasdk.common.entry.ServiceInfo;
import com.huawei.cloudservice.mediasdk.common.util.ApkUtil;
import com.huawei.cloudservice.mediasdk.common.util.ListUtils;
import com.huawei.cloudservice.mediasdk.conference.api.Conference;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceInformation;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceSettings;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.ConfQueryCallback;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.IConferenceCallback;
import com.huawei.cloudservice.mediasdk.service.ConferenceService;
import com.huawei.cloudservice.mediaserviceui.ConferenceLauncher;
import com.huawei.cloudservice.mediaserviceui.MediaServiceInitializer;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.bean.AgcTokenReq;
import com.huawei.cloudservice.mediaserviceui.conference.bean.Avatar;
import com.huawei.cloudservice.mediaserviceui.conference.bean.BaseResponse;
import com.huawei.cloudservice.mediaserviceui.conference.bean.QueryByCodeRes;
import com.huawei.cloudservice.mediaserviceui.conference.bean.SfuTag;
import com.huawei.cloudservice.mediaserviceui.conference.bean.SfuTags;
import com.huawei.cloudservice.mediaserviceui.conference.bean.W3ContactV3;
import com.huawei.cloudservice.mediaserviceui.conference.bean.WebinarConferenceInformation;
import com.huawei.cloudservice.mediaserviceui.conference.bean.WebinarQueryConferenceReq;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConferenceDialogManager;
import com.huawei.cloudservice.mediaserviceui.core.EncryptProviderImpl;
import com.huawei.cloudservice.mediaserviceui.core.callback.AuthCallback;
import com.huawei.cloudservice.mediaserviceui.core.callback.BooleanCallback;
import com.huawei.cloudservice.mediaserviceui.core.callback.ConfJoinCallback;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallTimeoutManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConfLogReporter;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.core.permission.PermissionUtils;
import com.huawei.cloudservice.mediaserviceui.network.ApiClient;
import com.huawei.cloudservice.mediaserviceui.utils.JsonUtils;
import com.huawei.cloudservice.mediaserviceui.utils.LogUI;
import com.huawei.cloudservice.mediaserviceui.utils.ParamUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ThreadUtils;
import com.huawei.cloudservice.mediaserviceui.utils.TokenUtils;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpCallback;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会中管理
 */
public class ConfJoinManager {
    private static final String TAG = "";

    /**
     * Read once when the class loads. It is the fallback when getAppId finds no configured id, and
     * it is the service id used for logged-in joins in afterTokenCheck.
     */
    private static final String DEFAULT_APP_ID = ConferenceModuleAdapter.getAppKey();

    /**
     * Lazily filled by getAppId and cleared by releaseConfService, so the next read looks up the
     * configured value again.
     */
    private String appId;

    /**
     * Cached self contact. getMyselfInfo reuses it only while its userId equals the adapter's
     * current user id; setupSelfContact overwrites it.
     */
    private W3ContactV3 contact;

    /**
     * Set to true after the first MediaServiceInitializer.init call. Nothing in this class resets
     * it, not even releaseConfService.
     */
    private boolean sdkInitialized;

    private String meetingCode;

    /**
     * When non-empty, setupSelfContact uses it as the display name. joinConfInternal replaces it
     * with a caller-supplied name that differs from the current one.
     */
    private String userName;

    private String selfUserId;

    private boolean joinAsGuest;

    /**
     * Rewritten by each parseConfConfig call that has a non-empty config: true only for the value
     * "1", so a missing key sets it back to false.
     */
    private boolean audienceOverLimit = false;

    /**
     * Follows the same rule as audienceOverLimit: true only when the config's hasChairman value is
     * "1".
     */
    private boolean hasChairman = false;

    /**
     * webinar需要密码入会而密码为空的时候需要输入密码
     * @param confCode 密码
     * @param info 会议详细信息
     * @return 结果
     */
    private boolean needsCodeForWebinar(String confCode, ConferenceInfo info) {
        // A null info gives false, so the caller is asked for a code only when the loaded
        // conference reports type 3 and no code was supplied.
        return TextUtils.isEmpty(confCode) && info != null && info.getType() == 3;
    }

    /**
     * Runs on the worker thread that checkTokenValid starts, because initSdkAndAuth makes blocking
     * HTTP calls.
     */
    private void retryAuth(AuthCallback callback, String confId) {
        initSdkAndAuth(callback, confId);
    }

    /**
     * tokenValid is only logged: the query runs whether or not authentication worked. If a meeting
     * is already in progress, the query is skipped. The service id is DEFAULT_APP_ID when the user
     * is logged in, and otherwise getAppId(). Call timeouts are cancelled after the query has been
     * started.
     */
    private void afterTokenCheck(Context context, String code, ConfJoinCallback callback, String confCode,
        IConferenceCallback iConferenceCallback, boolean tokenValid) {
        LogUI.debug(TAG, "checkToken end begin query tokenValid:" + tokenValid);
        String mediaId = ConfSessionHandler.getInMeetingId();
        if (mediaId != null) {
            handleAlreadyInMeeting(context, code, callback, mediaId);
            return;
        }
        updateServiceId(LoginManager.getInstance().isLoggedIn() ? DEFAULT_APP_ID : getAppId());

        LogUI.infoFormat(TAG, "newConferenceInstance:%s code isEmpty:%b", code, TextUtils.isEmpty(confCode));
        queryConference(code, confCode, iConferenceCallback);
        CallTimeoutManager.getInstance().cancelAll();
    }

    /**
     * The provider's user id is synced first because checkTokenValid checks the stored token
     * against provider.getUserId(). A stale id would make a valid token look invalid, or the
     * reverse.
     */
    private void checkTokenThenJoin(Context context, String code, ConfJoinCallback callback,
        String confCode, IConferenceCallback iConferenceCallback, boolean perOk) {
        syncProviderUserId();
        checkTokenValid(tokenOk -> {
            afterTokenCheck(context, code, callback, confCode, iConferenceCallback, tokenOk);
        }, code);
    }

    /**
     * A null or empty map returns early and leaves every flag and the SFU setting untouched.
     * Otherwise each flag is on only for the string "1". For example, {"topnOption":"1"} turns on
     * speaker view and sets audienceOverLimit, hasChairman and share lock to false.
     */
    private void parseConfConfig(Map<String, String> confCfg) {
        if (confCfg == null || confCfg.isEmpty()) {
            Logger.i(TAG, "parseConfConfig is empty");
            return;
        }

        Logger.i(TAG, "parseConfConfig:%s", confCfg);
        String topnOption = confCfg.get("topnOption");
        String scrZeroOption = confCfg.get("screenZeroOption");

        // Speaker view and media pause are only ever switched on here. queryConference clears
        // speaker view before each query, so after a query it is true only when this config asked
        // for it.
        if (TextUtils.equals(topnOption, "1")) {
            ConferenceDataManager.getInstance().setSpeakerView(true);
        }

        if (TextUtils.equals(scrZeroOption, "1")) {
            ConferenceDataManager.getInstance().setMediaPaused(true);
        }

        String audienceOverLimit = confCfg.get("isAudienceOverLimit");
        String partOverLimit = confCfg.get("isParticipantOverLimit");
        String chairman = confCfg.get("hasChairman");
        this.audienceOverLimit = TextUtils.equals(audienceOverLimit, "1");
        this.hasChairman = TextUtils.equals(chairman, "1");
        ConferenceDataManager.getInstance().setShareLocked(TextUtils.equals(partOverLimit, "1"));

        String sfuStr = confCfg.get("");
        SfuTags sfuTags = JsonUtils.fromJson(sfuStr, SfuTags.class);
        // The list holds at most one tag: the mobile SFU's red resource when online, otherwise its
        // blue one. It stays empty when the JSON or its mobile entry is missing.
        ArrayList<String> tagList = new ArrayList<>();
        if (sfuTags != null && sfuTags.getMobile() != null) {
            SfuTag mobileSfu = sfuTags.getMobile();
            String sfuResource;
            if (ConferenceModuleAdapter.isOnline()) {
                sfuResource = mobileSfu.getRed();
            } else {
                sfuResource = mobileSfu.getBlue();
            }
            if (!TextUtils.isEmpty(sfuResource)) {
                tagList.add(sfuResource);
            }
        }
        // Called even when tagList is empty, so the SDK is always handed the tags from this
        // config.
        MediaServiceFactory.getInstance().setSfuResourceType(tagList, 0);
    }

    /**
     * Queries by code for the signed-in path. A server code of 0 with conference info opens the
     * conference from the returned info and app id. Any other server code goes to onFailed with no
     * fallback. A missing body or a transport failure falls back to the SDK's own query by code.
     */
    private void queryByCode(String code, String confCode, IConferenceCallback iConferenceCallback) {
        ApiClient.getInstance()
                .getApi()
                .queryByCode(ConfJoinManager.getInstance().getMyUserId(), new WebinarQueryConferenceReq(code, confCode))
                .setShowLoading(true).setCallback(new HttpCallback<QueryByCodeRes>() {
            @Override
            public void onResponse(HttpResponse<QueryByCodeRes> retrofitResponse) {
                if (retrofitResponse == null || retrofitResponse.getBody() == null) {
                    Logger.e(TAG, "retrofitResponse is null");
                    // Falling back instead of failing lets the join go on through the SDK even
                    // when this lookup is unavailable.
                    getConfService2().newConferenceInstance(code, confCode, iConferenceCallback);
                    return;
                }

                QueryByCodeRes queryRes = retrofitResponse.getBody();
                if (queryRes == null) {
                    Logger.e(TAG, "retrofitResponse body is null");
                    getConfService2().newConferenceInstance(code, confCode, iConferenceCallback);
                    return;
                }

                // For example, code 0 with info: the config is applied, liveUrl is stored as the
                // conference id, innerLiveUrl as the owner id, and the SDK instance is built from
                // the converted info.
                if (queryRes.getCode() == 0 && queryRes.getConferenceInfo() != null) {
                    WebinarConferenceInformation webinarConferenceInformation = queryRes.getConferenceInfo();
                    ConferenceInfo conferenceInfo = webinarConferenceInformation.convertToConferenceInfo();
                    parseConfConfig(queryRes.getConfig());
                    ConferenceDataManager.getInstance().setConferenceId(webinarConferenceInformation.getLiveUrl());
                    ConferenceDataManager.getInstance().setOwnerId(webinarConferenceInformation.getInnerLiveUrl());
                    // The app id comes from the server response, not from getAppId(), so the
                    // instance is created under the conference's own app id.
                    getConfService2().newConferenceInstance(webinarConferenceInformation.getAppId(), conferenceInfo, iConferenceCallback);
                } else if (iConferenceCallback != null) {
                    iConferenceCallback.onFailed(queryRes.getCode(), queryRes.getMessage());
                }
            }

            @Override
            public void onFailure(BaseException ex) {
                Logger.e(TAG, "queryByCode exception");
                getConfService2().newConferenceInstance(code, confCode, iConferenceCallback);
            }
        }).start();
    }

    /**
     * The same as queryByCode except that it uses the anonymous endpoint and sends the stored uuid
     * in the request. Its success, failure and fallback branches behave the same way.
     */
    private void queryByCodeAnonymous(String code, String confCode, IConferenceCallback iConferenceCallback) {
        ApiClient.getInstance()
                .getApi()
                .queryByCodeAnonymous(ConfJoinManager.getInstance().getMyUserId(),
                        new WebinarQueryConferenceReq(code, confCode, ConferenceDataManager.getInstance().getUuid()))
                .setShowLoading(true).setCallback(new HttpCallback<QueryByCodeRes>() {
            @Override
            public void onResponse(HttpResponse<QueryByCodeRes> retrofitResponse) {
                if (retrofitResponse == null || retrofitResponse.getBody() == null) {
                    Logger.e(TAG, "retrofitResponse is null");
                    getConfService2().newConferenceInstance(code, confCode, iConferenceCallback);
                    return;
                }

                QueryByCodeRes queryRes = retrofitResponse.getBody();
                if (queryRes == null) {
                    Logger.e(TAG, "retrofitResponse body is null");
                    getConfService2().newConferenceInstance(code, confCode, iConferenceCallback);
                    return;
                }

                if (queryRes.getCode() == 0 && queryRes.getConferenceInfo() != null) {
                    WebinarConferenceInformation webinarConferenceInformation = queryRes.getConferenceInfo();
                    ConferenceInfo conferenceInfo = webinarConferenceInformation.convertToConferenceInfo();
                    parseConfConfig(queryRes.getConfig());
                    ConferenceDataManager.getInstance().setConferenceId(webinarConferenceInformation.getLiveUrl());
                    ConferenceDataManager.getInstance().setOwnerId(webinarConferenceInformation.getInnerLiveUrl());
                    getConfService2().newConferenceInstance(webinarConferenceInformation.getAppId(), conferenceInfo, iConferenceCallback);
                } else if (iConferenceCallback != null) {
                    iConferenceCallback.onFailed(queryRes.getCode(), queryRes.getMessage());
                }
            }

            @Override
            public void onFailure(BaseException ex) {
                Logger.e(TAG, "queryByCodeAonymous exception");
                getConfService2().newConferenceInstance(code, confCode, iConferenceCallback);
            }
        }).start();
    }

    /**
     * Chooses the id the same way initSdkAndAuth does: the stored uuid when logged in, otherwise
     * the adapter's current user id. The provider is updated only when its id differs. This needs
     * the provider to be a UserInfoProviderImpl with a non-null current id.
     */
    private void syncProviderUserId() {
        String userId;
        if (LoginManager.getInstance().isLoggedIn()) {
            userId = ConferenceDataManager.getInstance().getUuid();
        } else {
            userId = ConferenceModuleAdapter.getCurrentUserId();
        }

        LocalUserInfoProvider mediaSDKProvider = ConferenceDataManager.getInstance().getLocalUserInfoProvider();
        if (mediaSDKProvider != null && !mediaSDKProvider.getUserId().equals(userId)) {
            ((UserInfoProviderImpl) mediaSDKProvider).updateUserId(userId);
        }
    }

    /**
     * An empty id is ignored, so the service keeps whatever id it already has.
     */
    private void updateServiceId(String serviceId) {
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        ConferenceService service = getInstance().getConfService2();
        if (service != null) {
            service.updateServiceId(serviceId);
        }
    }

    /**
     * Holder idiom: the JVM creates the instance when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final ConfJoinManager INSTANCE = new ConfJoinManager();
    }

    static String getTag() {
        return TAG;
    }

    /**
     * A non-Activity context answers false without asking. No need for the permission, or already
     * holding it, answers true at once. Otherwise the result comes from the permission request's
     * listener. The join in joinConfInternal goes on with either answer.
     */
    private void checkBluetoothPermission(Context context, BooleanCallback callback) {
        if (!(context instanceof Activity)) {
            LogUI.info(TAG, "checkBluetoothPermission context not Activity");
            callback.onResult(false);
            return;
        }

        if (!PermissionUtils.needBluetoothPermission() || PermissionUtils.hasBluetoothPermission()) {
            callback.onResult(true);
            return;
        }

        PermissionUtils.PermissionListener permissionListener = new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> textListener) {
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> textListener) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        };
        PermissionUtils.requestPermission(((Activity) context), permissionListener);
    }

    /**
     * Every caller shares this one instance, and with it the cached ids, contact and flags.
     */
    public static ConfJoinManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Blocking: each branch calls execute(), so this must run off the main thread. Online always
     * requests the anonymous token, whatever loggedIn is. Offline and logged in requests the login
     * token. Otherwise it requests the AGC token with the login manager's user id plus a request
     * body built from accountName. Any exception returns null, which initSdkAndAuth treats as
     * failure.
     */
    private BaseResponse<String> requestAuthToken(String accountName, boolean loggedIn) {
        try {
            if (ConferenceModuleAdapter.isOnline()) {
                return ApiClient.getInstance().getApi().queryAnonymousToken(accountName).execute().body();
            }

            if (loggedIn) {
                return ApiClient.getInstance().getApi().queryLoginToken(accountName).execute().body();
            }

            String foundationAccountName = LoginManager.getInstance().getUserId();
            AgcTokenReq agcTokenReq = new AgcTokenReq(accountName);
            return ApiClient.getInstance()
                    .getApi()
                    .queryAgcToken(foundationAccountName, agcTokenReq)
                    .execute().body();
        } catch (Exception e) {
            LogUI.error(TAG, "auth err:" + e);
            return null;
        }
    }

    /**
     * Checks run in order. A personal conference only returns the code to the callback, with no
     * toast and no notification. Code 7 returns the cached conference info and stops. Every other
     * code may show UI, then answers the callback, reports the error when online, and posts a
     * join-failed URL.
     */
    private void handleJoinError(int errorCode, String errorMsg, Context context, String code,
        ConfJoinCallback callback) {
        if (ConferenceDataManager.getInstance().isPersonalConference()) {
            if (callback != null) {
                callback.onResult(errorCode, null);
            }
            return;
        }

        if (errorCode == 7) {
            if (callback != null) {
                callback.onResult(7, ConferenceDataManager.getInstance().getConferenceInfo());
            }
            return;
        }

        // ERR_2043 posts a conference-info notification carrying the meeting code, so the host can
        // prompt for a code; no toast is shown.
        if (errorCode == ErrorCodeFactory.ERR_2043.getCode()) {
            String confCode = "";
            notifyConfInfo(errorCode, code, confCode);
        } else if (errorCode == ErrorCodeFactory.ERR_400.getCode()) {
            ChatConfigManager.getInstance().setNeedRelogin(true);
            ConferenceDialogManager.getInstance().showWiseFeedback();
        } else if (errorCode != ErrorCodeFactory.ERR_2078.getCode()) {
            String msg = ErrorCodeFactory.getMsg(errorCode);
            if (TextUtils.isEmpty(msg)) {
                msg = errorCode + " " + context.getString(R.string.conf_join_fail_tip);
            }
            ToastUtil.show(context, msg, Gravity.CENTER);
        }

        if (callback != null) {
            callback.onResult(errorCode, null);
        }
        if (ConferenceModuleAdapter.isOnline()) {
            ConfLogReporter.getInstance().reportJoinError(code, errorCode);
        }

        notifyJoinFailed();
    }

    /**
     * The same code resumes the running session, while a different code only shows a toast. In
     * both cases the callback gets 100 and no info. code is non-null because joinConfInternal
     * rejects an empty one.
     */
    private void handleAlreadyInMeeting(Context context, String code, ConfJoinCallback callback, String mediaId) {
        if (code.equals(mediaId)) {
            ConfSessionHandler.resume();
        } else {
            ToastUtil.showById(context, R.string.wise_has_in_meeting, Gravity.CENTER);
        }

        if (callback != null) {
            callback.onResult(100, null);
        }
    }

    /**
     * The name comes from userName first, then from the login manager's name when logged in, and
     * otherwise the literal "Anonymous". The same name goes into both language fields.
     */
    private void setupSelfContact(String userId) {
        W3ContactV3 contact = new W3ContactV3();
        contact.userId = userId;
        String name = this.userName;
        if (TextUtils.isEmpty(name)) {
            name = LoginManager.getInstance().isLoggedIn() ? LoginManager.getInstance().getUserName() : "Anonymous";
        }
        contact.userNameEn = name;
        contact.userNameCn = name;
        this.contact = contact;
    }

    /**
     * The service is built with getAppId() as its service id, the device id and BI reporting on,
     * so a later getAppId change yields a different service.
     */
    public ConferenceService createConfService() {
        // 初始化sdk
        LogUI.infoFormat(TAG, "initConfService:%s", ApkUtil.getSdkVersionName());
        ServiceInfo serviceInfo =
                new ServiceInfo.Builder().encryptProvider(new EncryptProviderImpl()).serviceId(getAppId())
                        .deviceId(LoginManager.getInstance().getDeviceId())
                        .allowBiReport(true)
                        .build();
        return MediaServiceFactory.getInstance().newConfService(serviceInfo);
    }

    public boolean isJoinAsGuest() {
        return joinAsGuest;
    }

    public boolean isSdkInitialized() {
        return sdkInitialized;
    }

    /**
     * A normal join: always as a participant, never as audience.
     */
    public void joinConf(Context context, final String code, String conferenceCode, final boolean muteMic,
        final boolean muteCamera, final boolean isJoinNow, String userName, final ConfJoinCallback callback) {
        joinConfInternal(context, code, conferenceCode, muteMic, muteCamera, false, isJoinNow, userName, callback);
    }

    /**
     * An empty code logs and returns without calling the callback. The SDK callback is built first
     * and used at the end of the permission, token and query chain. With isJoinNow false, a loaded
     * conference is only returned to the callback as code 0 plus info. With true, the code is
     * checked, the conference is stored, and the UI is launched before that callback.
     */
    public void joinConfInternal(final Context context, final String code, String conferenceCode,
        final boolean muteMic, final boolean muteCamera, final boolean isAudience, final boolean isJoinNow,
        String userName, final ConfJoinCallback callback) {
        if (TextUtils.isEmpty(code)) {
            LogUI.error(TAG, "joinConf confId isEmpty");
            return;
        }

        final IConferenceCallback iConferenceCallback = new IConferenceCallback() {
            @Override
            public void onFailed(final int errorCode, final String failedMsg) {
                LogUI.error(TAG, "onFailed:" + errorCode + " " + failedMsg);
                handleJoinError(errorCode, failedMsg, context, code, callback);
            }

            @Override
            public void onConferenceLoad(Conference conference) {
                // A load without a conference or its info counts as error -1, so the caller sees
                // one failure path.
                if (conference == null || conference.getConferenceInfo() == null) {
                    LogUI.error(TAG, "joinConf onConferenceLoad conference == null:" + conference);
                    handleJoinError(-1, "conference is null", context, code, callback);
                    return;
                }

                ConferenceInfo fetchedConfInfo = conference.getConferenceInfo();
                if (isJoinNow) {
                    if (needsCodeForWebinar(conferenceCode, fetchedConfInfo)) {
                        handleJoinError(ErrorCodeFactory.ERR_2043.getCode(), "", context, code,
                            callback);
                        return;
                    }

                    ConferenceDataManager.getInstance().setConference(conference);
                    // When online the current user id stands in for the name. Offline it is the
                    // self contact's localized name, or null when there is no contact.
                    String myName =
                            ConferenceModuleAdapter.isOnline() ? getSelfUserId() : getMyselfInfo() == null ? null : (LocaleUtils.isChinese() ? getMyselfInfo().userNameCn :
                                    getMyselfInfo().userNameEn);
                    // A blank caller name never replaces the stored one, and an unchanged name is
                    // not set again.
                    if (!TextUtils.equals(myName, userName) && !TextUtils.isEmpty(userName)) {
                        setUserName(userName);
                    }
                    ChatConfigManager.getInstance().setInConference(true);
                    boolean asAudience = isAudience;
                    ConferenceLauncher.getInstance()
                            .joinConference(context, code, conferenceCode, muteMic, muteCamera, asAudience,
                                    fetchedConfInfo.getMediaType());
                }

                if (callback != null) {
                    callback.onResult(0, fetchedConfInfo);
                }
            }
        };

        // The permission result is passed on, but the token check and query run whether it was
        // granted or not.
        checkBluetoothPermission(context, bPer -> {
            checkTokenThenJoin(context, code, callback, conferenceCode, iConferenceCallback, bPer);
        });
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    public void setJoinAsGuest(boolean joinAsGuest) {
        this.joinAsGuest = joinAsGuest;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSelfUserId(String userId) {
        selfUserId = userId;
    }

    /**
     * Loads the share module by class name through reflection and keeps the instance in the view's
     * tag. Later calls on the same view reuse it. Any reflection failure, including a tag of
     * another type, is logged and nothing else happens.
     */
    public void shareConf(String code, View view, boolean micMuted, boolean camMuted) {
        try {
            Object presenter = view.getTag();
            LogUI.debug(TAG, "tag:" + presenter);
            Class<?> prenClazz = this.getClass().getClassLoader().loadClass("com.huawei.preconfui.PreConfModule");
            Method js = prenClazz.getDeclaredMethod("confShare", String.class, View.class, boolean.class, boolean.class);
            if (presenter == null) {
                presenter = prenClazz.getDeclaredConstructor().newInstance();
                view.setTag(presenter);
            }
            js.invoke(presenter, code, view, micMuted, camMuted);
        } catch (Exception e) {
            LogUI.error(TAG, "shareConf e:" + e);
        }
    }

    /**
     * Capacity 2 fits the two keys. Every type, including values other than 0 and 1, maps to a
     * fixed label string before the event is reported.
     */
    public void reportJoinDone(String confId, int type) {
        Map<String, String> map = new HashMap<>(2);
        map.put("meeting_id", confId);
        String mediaType;
        switch (type) {
            case 0:
                mediaType = "";
                break;
            case 1:
                mediaType = "";
                break;
            default:
                mediaType = "";
        }
        map.put("type", mediaType);
        BiReporter.reportAnalytics(getContext(), "meeting_join_done", map);
    }

    /**
     * Asynchronous: the query uses the current conference id, which is null when no conference is
     * cached. Only the first result is used. Its participant and chairman codes are copied onto
     * the cached info if that info still exists when the answer arrives.
     */
    public void updateConfInfo() {
        String confId = getConferenceId();
        getConfService2().queryConferenceById(confId, new ConfQueryCallback() {
            @Override
            public void onQuerySuccess(List<ConferenceInformation> confInfoList) {
                if (confInfoList.isEmpty() || confInfoList.get(0) == null) {
                    return;
                }

                ConferenceSettings settings = confInfoList.get(0).getConferenceSettings();
                String attendeeCode = settings.getParticipantCode();
                ConferenceInfo info = ConferenceDataManager.getInstance().getConferenceInfo();
                if (info != null) {
                    info.setAttendeeCode(attendeeCode);
                    info.setChairmanCode(settings.getChairmanCode());
                }
            }

            @Override
            public void onQueryFailed(int errCode, String failedMsg) {
                LogUI.error(TAG, "updateConfInfo onQueryFailed:" + errCode + " " + failedMsg);
            }
        });
    }

    /**
     * Blocking: it makes a synchronous token request, so it must run off the main thread. The
     * contact cache is refreshed first. The media SDK is initialized only on the first call, and
     * that call is timed and reported when online. The callback gets false only when no token data
     * comes back. Otherwise it gets true, even when there is no provider to hold the token.
     */
    public void initSdkAndAuth(AuthCallback callback, String code) {
        String userId;
        if (LoginManager.getInstance().isLoggedIn()) {
            userId = ConferenceDataManager.getInstance().getUuid();
            setupSelfContact(userId);
        } else {
            userId = ConferenceModuleAdapter.getCurrentUserId();
            getMyselfInfo();
        }
        if (!sdkInitialized) {
            long initStart = System.currentTimeMillis();
            LogUI.info(TAG, "mediaSdk init start");
            MediaServiceInitializer.init(getContext());
            if (ConferenceModuleAdapter.isOnline()) {
                String mediaId = getSelfUserId();
                String bi = ConfLogReporter.getInstance()
                        .buildSdkInitInfo(code, mediaId, System.currentTimeMillis() - initStart);
                ConfLogReporter.getInstance().reportEvent("sdk_init", "", bi);
            }
            LogUI.info(TAG, "mediaSdk init end:" + (System.currentTimeMillis() - initStart));
            sdkInitialized = true;
        }

        BaseResponse<String> res;
        // The loggedIn argument matters only offline. For example, offline and logged in uses the
        // login token, and offline and logged out uses the AGC token. Online always uses the
        // anonymous token inside requestAuthToken.
        if (LoginManager.getInstance().isLoggedIn() || ConferenceModuleAdapter.isOnline()) {
            res = requestAuthToken(userId, true);
        } else {
            LogUI.info(TAG, "auth agcToken account empty:" + TextUtils.isEmpty(userId));
            res = requestAuthToken(userId, false);
        }

        if (res == null || res.getData() == null) {
            LogUI.info(TAG, "gen token res empty");
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        String token = res.getData();
        LocalUserInfoProvider provider = ConferenceDataManager.getInstance().getLocalUserInfoProvider();
        LogUI.info(TAG, "auth success provider:" + provider + " token empty:" + TextUtils.isEmpty(token));
        // The token is stored whether or not it is valid, but the provider is told about a token
        // update only when the token is valid for this user id.
        if (provider != null) {
            ((UserInfoProviderImpl) provider).updateAccessToken(token);
            if (TokenUtils.isValid(userId, token)) {
                provider.handleTokenUpdate();
            }
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * A valid token answers true at once on the caller's thread. An invalid one re-authenticates
     * on a worker thread, and the listener is then called from that thread. A missing provider
     * answers false with no authentication attempt.
     */
    public void checkTokenValid(AuthCallback listener, String code) {
        LocalUserInfoProvider provider = ConferenceDataManager.getInstance().getLocalUserInfoProvider();
        if (provider != null) {
            String accessToken = provider.getUserAccessToken();
            if (TokenUtils.isValid(provider.getUserId(), accessToken) && listener != null) {
                listener.onResult(true);
            } else {
                LogUI.info(TAG, "checkTokenValid invalid reAuth, token empty:" + TextUtils.isEmpty(accessToken));
                ThreadUtils.runOnThread(() -> retryAuth(listener, code), 6);
            }
        } else {
            LogUI.info(TAG, "checkTokenValid userInfoProvider==null");
            if (listener != null) {
                listener.onResult(false);
            }
        }
    }

    /**
     * A null context falls back to the application context. Any routing exception returns null. T
     * is an unchecked cast of whatever the router returns.
     */
    public <T> T openResource(Context context, String route) {
        try {
            return AppRouter.getInstance().open(context == null ? getContext() : context, route);
        } catch (Exception e) {
            LogUI.error(TAG, "openResource err:" + e);
        }
        return null;
    }

    public <T> T openMethodUrl(String url) {
        if (ConferenceModuleAdapter.isOnline() && url != null && url.startsWith("method://welink.conference")) {
            return null;
        }
        return openResource(getContext(), url);
    }

    /**
     * Null when no conference info is cached.
     */
    public String getConferenceId() {
        ConferenceInfo info = ConferenceDataManager.getInstance().getConferenceInfo();
        return info == null ? null : info.getConferenceId();
    }

    /**
     * Speaker view is cleared first so that only the next config can turn it back on. The query
     * switch value "1" forces the SDK's own query. Otherwise logged-in or online users take the
     * anonymous endpoint, and everyone else takes queryByCode.
     */
    public void queryConference(String code, String conferenceCode, IConferenceCallback iConferenceCallback) {
        ConferenceDataManager.getInstance().setSpeakerView(false);
        if (TextUtils.equals(ConferenceModuleAdapter.getTranslation("queryByCodeType"), "1")) {
            LogUI.info(TAG, "Use old query interface");
            getConfService2().newConferenceInstance(code, conferenceCode, iConferenceCallback);
        } else if (LoginManager.getInstance().isLoggedIn() || ConferenceModuleAdapter.isOnline()) {
            LogUI.info(TAG, "Use new queryByCodeAnonymous interface");
            queryByCodeAnonymous(code, conferenceCode, iConferenceCallback);
        } else {
            LogUI.info(TAG, "Use new queryByCode interface");
            queryByCode(code, conferenceCode, iConferenceCallback);
        }
    }

    /**
     * Removes the service under the current app id before clearing the cache. Clearing first would
     * make getAppId reload an id and possibly target another service. The SDK-initialized flag is
     * kept.
     */
    public void releaseConfService() {
        MediaServiceFactory.getInstance().delConfService(getAppId());
        appId = null;
        contact = null;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    /**
     * The cached value wins. Otherwise the configured meeting_appid is read, and when it is empty
     * DEFAULT_APP_ID is used. Either result is cached until releaseConfService.
     */
    public String getAppId() {
        if (!TextUtils.isEmpty(appId)) {
            return appId;
        }

        appId = ConferenceModuleAdapter.getTranslation("meeting_appid");
        LogUI.info(TAG, "appId from foundation:***" + appId);
        if (TextUtils.isEmpty(appId)) {
            appId = DEFAULT_APP_ID;
            LogUI.info(TAG, "load default appId:******" + appId);
        }
        return appId;
    }

    /**
     * Looks up the service under the current app id and creates one when it is missing, so callers
     * here never check for null.
     */
    public ConferenceService getConfService2() {
        ConferenceService service = MediaServiceFactory.getInstance().getConfService(getAppId());
        if (service == null) {
            service = createConfService();
        }
        return service;
    }

    public Context getContext() {
        return ConferenceModuleAdapter.getApplicationContext2();
    }

    /**
     * A cache hit needs a contact whose userId equals the current user id. Otherwise the contact
     * service is queried, the first match is kept, and its avatar JSON is reduced to the
     * custom-cloud value or null. When nothing is found, a logged-in or online user gets a contact
     * built from the uuid. Otherwise the old cached contact, possibly null, is returned.
     */
    public W3ContactV3 getMyselfInfo() {
        if (contact != null && !TextUtils.isEmpty(contact.userId)
                && contact.userId.equals(ConferenceModuleAdapter.getCurrentUserId())) {
            return contact;
        }

        List<String> accounts = Collections.singletonList(ConferenceModuleAdapter.getCurrentUserId());
        List<W3ContactV3> contactV3List = ContactHelper.queryContacts(accounts, 2);
        if (!ListUtils.isEmpty(contactV3List)) {
            contact = contactV3List.get(0);
            Avatar avatar = JsonUtils.fromJson(contact.avatar, Avatar.class);
            contact.avatar = avatar == null ? null : avatar.getCustomCloud();
        } else {
            LogUI.info(TAG, "getMyselfInfo modelList isEmpty");
            if (LoginManager.getInstance().isLoggedIn() || ConferenceModuleAdapter.isOnline()) {
                String userId = ConferenceDataManager.getInstance().getUuid();
                setupSelfContact(userId);
            }
        }
        return contact;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Prefers the self contact's id, which may be the uuid, and falls back to the current user id
     * only when there is no contact.
     */
    public String getMyUserId() {
        W3ContactV3 selfInfo = getMyselfInfo();
        if (selfInfo != null) {
            return selfInfo.userId;
        }
        return ConferenceModuleAdapter.getCurrentUserId();
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    /**
     * Sends code as the string "0" and the cached conference id, or an empty string when none is
     * cached, URL-encoded into a method URL. A JSON error still posts whatever was filled in.
     */
    public void notifyConfEnd() {
        JSONObject object = new JSONObject();
        try {
            ConferenceInfo info = ConferenceDataManager.getInstance().getConferenceInfo();
            object.put("code", "0");
            object.put("confId", info != null ? info.getConferenceId() : "");
            object.put("end", true);
        } catch (JSONException e) {
            LogUI.error(TAG, e.toString());
        }
        openMethodUrl(
                "method://welink.conference/commonObjectMethod?methodName=confEnd&result=" + ParamUtils
                        .encode(object.toString()));
    }

    /**
     * Posted at the end of every handleJoinError path except the personal-conference and code-7
     * early returns.
     */
    public void notifyJoinFailed() {
        openMethodUrl("method://welink.conference/commonBoolMethod?methodName=joinConf&result=false");
    }

    /**
     * conferenceId is sent as confId and otherConfId as confName. If encoding yields nothing, no
     * URL is posted.
     */
    public void notifyConfInfo(int code, String conferenceId, String otherConfId) {
        JSONObject object = new JSONObject();
        String result = null;
        try {
            object.put("confId", conferenceId);
            object.put("confName", otherConfId);
            object.put("code", code);
            result = ParamUtils.encode(object.toString());
        } catch (JSONException e) {
            LogUI.error(TAG, e.toString());
        }

        if (TextUtils.isEmpty(result)) {
            return;
        }

        openMethodUrl("method://welink.conference/commonObjectMethod?methodName=confInfoNotify&result=" + result);
    }

    /**
     * Sends the same payload as notifyConfInfo with code 0.
     */
    public void notifyConfInfoOk(String conferenceId, String otherConfId) {
        notifyConfInfo(0, conferenceId, otherConfId);
    }

    /**
     * Bound to the main looper when the singleton is created, so posted work runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Context getAppContext() {
        return getContext();
    }

    /**
     * Like getConfService2, creates the service when it is missing.
     */
    public ConferenceService getConferenceService() {
        return getConfService2();
    }

    /**
     * The main thread's handler.
     */
    public Handler getHandler() {
        return handler;
    }

    public void openUri(String uri) {
        openResource(getContext(), uri);
    }

    public void queryByConferenceCode(String code, String conferenceCode, IConferenceCallback callback) {
        // Goes through the same path choice as a join but skips the permission and token steps.
        queryConference(code, conferenceCode, callback);
    }

    /**
     * The user now holds the chair: the meeting's codes are read again, as the chair sees them.
     */
    public void onSelfBecomeChairman() {
        // The codes arrive asynchronously and are applied only if conference info is still cached
        // at that point.
        updateConfInfo();
    }
}
