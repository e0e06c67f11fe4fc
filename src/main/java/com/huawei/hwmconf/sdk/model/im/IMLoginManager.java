/*
 * Keeps one process-wide instance that connects the native SDK's conference state to the
 * instant-messaging client used for in-meeting chat. At construction it registers a
 * conference-state listener, which tracks the meeting's chat group, the user's display name and
 * the sensitive-word list. Login and re-login work goes to a ChatLoginLogic built with the IM
 * login callback. Each result from that callback reaches ChatLoginLogic first and is then passed
 * to every registered chat listener. Vote notifications are parsed, posted on the default EventBus
 * and reported to the UT handle along with the current group and conference ids.
 */
package com.huawei.hwmconf.sdk.model.im;

import android.text.TextUtils;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.im.SensitiveWordFilter;
import com.huawei.hwmconf.sdk.model.conf.entity.VoteState;
import com.huawei.hwmconf.sdk.model.im.model.IMLoginInfo;
import com.huawei.hwmconf.sdk.model.im.model.IMVoteInfo;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfChatNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SelfNameChangedInfo;
import com.huawei.hwmsdk.model.result.SensitiveWordList;
import com.huawei.imsdk.HwMClient;
import com.huawei.imsdk.HwMLoginCallBack;
import com.huawei.imsdk.msg.appnotify.AppNotify;
import com.huawei.imsdk.msg.data.ChatInfo;
import com.huawei.imsdk.msg.data.DeviceInfo;
import com.huawei.imsdk.msg.rtm.QueryChannelRtmMessageAck;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class IMLoginManager {

    /**
     * Assigned once in the static initializer, so every caller of getInstance shares the same
     * listeners, group id and login logic.
     */
    private static IMLoginManager instance;
    private ChatLoginLogic mChatLoginLogic;
    private static String TAG = IMLoginManager.class.getSimpleName();
    /**
     * Module name that marks an IM app notification as carrying vote data; notifications from any
     * other module are only logged.
     */
    private final static String NOTIFY_MODULE_VOTE = "cloudlink-vote";

    /**
     * imGroupId starts empty, so the first equals check in onMeetingInfoChanged needs no null
     * handling and hasValidGroupId reports false until a meeting supplies a group.
     * hwMLoginCallBack is already set when passed to ChatLoginLogic, because field initializers
     * run before the constructor body.
     */
    private IMLoginManager() {
        imGroupId = "";
        mConfChatNotifyCallbacks = new CopyOnWriteArrayList<>();
        mChatLoginLogic = new ChatLoginLogic(hwMLoginCallBack);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * Registered with the conference-state API in the constructor; this class never unregisters
     * it.
     */
    private IHwmConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {

        @Override
        public void onMeetingInfoChanged(MeetingInfo data) {
            // Null meeting data is ignored, and when conference chat is not needed nothing is
            // tracked, so imGroupId keeps its last value.
            if (data != null) {
                if (!TupConfig.isNeedConfChat()) {
                    HCLog.info(TAG, " processConfImGroupIdChanged no need conf chat ");
                    return;
                }
                // 群组ID变化时需要重新登录IM
                String strGroupId = ConfChatContext.getGroupId(data);
                // Re-login happens only on an actual change: with "" stored, a new group "A"
                // triggers one re-login, and a repeated "A" triggers none. While the IM client
                // reports login status 6 the re-login is skipped, but the new id is still stored.
                if (!imGroupId.equals(strGroupId)) {
                    HCLog.info(TAG, "group id changed");
                    imGroupId = strGroupId;
                    if (HwMClient.getInstance().currentLoginStatus() != 6 && mChatLoginLogic != null) {
                        mChatLoginLogic.startReLogin();
                    }
                }
            }
        }

        @Override
        public void onSelfNameChanged(SelfNameChangedInfo selfNameChangedInfo) {
            // Keeps ChatLoginLogic using the participant's current name after a rename in the
            // meeting.
            if (mChatLoginLogic != null && selfNameChangedInfo != null) {
                mChatLoginLogic.setDisplayName(selfNameChangedInfo.getName());
            }
        }

        @Override
        public void onSensitiveWordChanged(SensitiveWordList sensitiveWordList) {
            HCLog.info(TAG, " onSensitiveWordChanged ");
            // Only the first entry's word string is loaded; a missing or empty list loads an empty
            // string instead.
            SensitiveWordFilter.ins().loadData(sensitiveWordList.getSensitiveWordList() != null &&
                    sensitiveWordList.getSensitiveWordList().size() > 0 ? sensitiveWordList.getSensitiveWordList().get(0).getSensitiveWords() : "");
        }
    };

    /**
     * Receives IM client events. Each login outcome reaches ChatLoginLogic before the listeners,
     * so its state is already updated when they are told.
     */
    private HwMLoginCallBack hwMLoginCallBack = new HwMLoginCallBack() {
        @Override
        public void onLoginSuccess() {
            if (mChatLoginLogic != null) {
                mChatLoginLogic.onLoginSuccess();
            }
            if (mConfChatNotifyCallbacks != null) {
                // The copy-on-write list is iterated as a snapshot, so a listener may add or
                // remove listeners during the loop; a RuntimeException from one listener is logged
                // and the rest still run.
                for (IHwmPrivateConfChatNotifyCallback callback : mConfChatNotifyCallbacks) {
                    try {
                        callback.onLoginSuccess();
                    } catch (RuntimeException e ) {
                        HCLog.error(TAG, e.toString());
                    }
                }
            }
        }

        @Override
        public void onLoginError(int errorCode, String reason) {
            if (mChatLoginLogic != null) {
                mChatLoginLogic.onLoginError(errorCode, reason);
            }
            notifyLoginError(errorCode, reason);
        }

        @Override
        public void onReceiveTextMessage(ChatInfo chatInfo) {
            if (mConfChatNotifyCallbacks != null) {
                for (IHwmPrivateConfChatNotifyCallback callback : mConfChatNotifyCallbacks) {
                    try {
                        callback.onReceiveTextMessage(chatInfo);
                    } catch (RuntimeException e ) {
                        HCLog.error(TAG, e.toString());
                    }
                }
            }
        }

        // Kick-out notifications are dropped: neither ChatLoginLogic nor any listener hears of
        // them.
        @Override
        public void onReceiveKickoutNotify(DeviceInfo deviceInfo, long roomId, int reason) {

        }

        @Override
        public void onReLoginSuccess(long loginver) {
            if (mChatLoginLogic != null) {
                mChatLoginLogic.onReLoginSuccess();
            }
            if (mConfChatNotifyCallbacks != null) {
                for (IHwmPrivateConfChatNotifyCallback callback : mConfChatNotifyCallbacks) {
                    try {
                        callback.onReLoginSuccess(loginver);
                    } catch (RuntimeException e ) {
                        HCLog.error(TAG, e.toString());
                    }
                }
            }
        }

        @Override
        public void onReLoginFail(int error, String reason) {
            // A failed re-login takes the same path as a failed first login, so listeners receive
            // it through onLoginError with no marker that it was a re-login.
            if (mChatLoginLogic != null) {
                mChatLoginLogic.onLoginError(error, reason);
            }
            notifyLoginError(error, reason);
        }

        @Override
        public void onReceiveAppNotify(AppNotify appNotify) {
            if (appNotify == null) {
                HCLog.error(TAG, "appNotify is null");
                return;
            }
            HCLog.info(TAG, "receive im notify module:" + appNotify.notifyModule);
            if (NOTIFY_MODULE_VOTE.equals(appNotify.notifyModule)) {
                final String strVoteInfo = appNotify.notifyData;
                // An empty payload is logged only: no event is posted and nothing is reported to
                // UT.
                if (!TextUtils.isEmpty(strVoteInfo)) {
                    IMVoteInfo voteInfo = GsonUtil.fromJson(strVoteInfo, IMVoteInfo.class);
                    if (voteInfo == null) {
                        HCLog.error(TAG, "voteInfo is null");
                        return;
                    }
                    // The state is posted only when it is all digits; for example "2" posts
                    // VoteState.valueOf(2). A non-numeric state posts nothing but is still
                    // reported to UT as the raw string.
                    if (!TextUtils.isEmpty(voteInfo.getVoteState()) && TextUtils.isDigitsOnly(voteInfo.getVoteState())) {
                        int voteState = Integer.parseInt(voteInfo.getVoteState());
                        EventBus.getDefault().post(new VoteStatus(VoteState.valueOf(voteState)));
                    }
                    // 上报UT投票状态
                    ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                    // The VMR conference id is preferred; the plain conference id is used when it
                    // is empty.
                    String strVmrConfID = TextUtils.isEmpty(baseInfo.getVmrConfId()) ? baseInfo.getConfId() : baseInfo.getVmrConfId();
                    Foundation.getUTHandle().addUTVoteState(imGroupId, strVmrConfID, voteInfo.getVoteState());
                } else {
                    HCLog.error(TAG, "notify data is empty");
                }
            }
        }

        @Override
        public void onReceiveRtmMessage(QueryChannelRtmMessageAck ack) {
            if (mConfChatNotifyCallbacks != null) {
                for (IHwmPrivateConfChatNotifyCallback callback : mConfChatNotifyCallbacks) {
                    try {
                        callback.onReceiveRtmMessage(ack);
                    } catch (RuntimeException e ) {
                        HCLog.error(TAG, e.toString());
                    }
                }
            }
        }

        @Override
        public void onQueryRtmMessageFailed(int code, String desc) {
            if (mConfChatNotifyCallbacks != null) {
                for (IHwmPrivateConfChatNotifyCallback callback : mConfChatNotifyCallbacks) {
                    try {
                        callback.onQueryRtmMessageFailed(code, desc);
                    } catch (RuntimeException e ) {
                        HCLog.error(TAG, e.toString());
                    }
                }
            }
        }
    };

    // IM群组ID
    private String imGroupId;

    private CopyOnWriteArrayList<IHwmPrivateConfChatNotifyCallback> mConfChatNotifyCallbacks;

    public static IMLoginManager getInstance() {
        return instance;
    }

    /**
     * 添加监听器
     */
    public synchronized void addListener(IHwmPrivateConfChatNotifyCallback listener) {
        // Null and already-present listeners are ignored; synchronizing with removeListener keeps
        // this contains-then-add step from interleaving with other changes to the list.
        if (listener != null && !mConfChatNotifyCallbacks.contains(listener)) {
            mConfChatNotifyCallbacks.add(listener);
        }
    }

    /**
     * True only after onMeetingInfoChanged has stored a non-empty group id while conference chat
     * was needed.
     */
    public boolean hasValidGroupId() {
        return !TextUtils.isEmpty(imGroupId);
    }

    public void login(LoginPrivateStateInfo loginStateInfo) {
        if (loginStateInfo == null) {
            HCLog.error(TAG, "loginStateInfo is null");
            return;
        }

        // Credentials are passed on for every state except not-logged-in and logging-out. The
        // token, uuid, MAA URI and gray-user flag are wrapped into IMLoginInfo for ChatLoginLogic,
        // and the two excluded states are ignored here.
        if (loginStateInfo.getLoginState() != LoginState.LOGIN_STATUS_UN_LOGIN && loginStateInfo.getLoginState() != LoginState.LOGIN_STATUS_LOGOUTING) {
            if (mChatLoginLogic != null) {
                mChatLoginLogic.loginInfoChanged(new IMLoginInfo(loginStateInfo.getAccessToken(), loginStateInfo.getUuid(), loginStateInfo.getMaaUri(), loginStateInfo.getIsGrayUser()));
            }
        }
    }

    /**
     * Clears only the login info held by ChatLoginLogic; imGroupId and the registered listeners
     * stay as they are.
     */
    public void logout() {
        if (mChatLoginLogic != null) {
            mChatLoginLogic.clearLoginInfo();
        }
    }

    /**
     * 移除监听器
     */
    public synchronized void removeListener(IHwmPrivateConfChatNotifyCallback listener) {
        // Removing a listener that was never added leaves the list unchanged.
        mConfChatNotifyCallbacks.remove(listener);
    }

    /**
     * Shared by onLoginError and onReLoginFail so both failure kinds reach listeners the same way,
     * each call isolated from the others' exceptions.
     */
    private void notifyLoginError(int error, String reason) {
        if (mConfChatNotifyCallbacks != null) {
            for (IHwmPrivateConfChatNotifyCallback callback : mConfChatNotifyCallbacks) {
                try {
                    callback.onLoginError(error, reason);
                } catch (RuntimeException e ) {
                    HCLog.error(TAG, e.toString());
                }
            }
        }
    }

    static {
        // Static initialization follows textual order, so TAG is already set when the constructor
        // and its callbacks use it for logging.
        instance = new IMLoginManager();
    }
}
