package com.huawei.hwmsdk.jni;

import com.google.gson.JsonObject;
import com.huawei.hwmconf.sdk.model.im.model.HWMQueryChatMsgInfo;
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ChatMessageType;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudLiveType;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.IncludeOriginalVoiceType;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.OnlyOpenCameraPermission;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlNotifyCallback;
import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.JoinBreakoutConfByIdParam;
import com.huawei.hwmsdk.model.param.LanguageChannelParam;
import com.huawei.hwmsdk.model.param.ReturnConfParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.MessageOptions;
import com.huawei.hwmsdk.model.result.PrivateUserInfo;
import com.huawei.hwmsdk.model.result.QueryChatMessageResultInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageResultInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-meeting control API of the native SDK (leave, end, locks, permissions), run by the engine.
 */
public class IHwmConfCtrl {
    private static final IHwmConfCtrl INSTANCE = new IHwmConfCtrl();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final List<IHwmConfCtrlNotifyCallback> callbacks = engine.confCtrlCallbacks;

    public static IHwmConfCtrl getInstance() {
        return INSTANCE;
    }

    public void addConfCtrlNotifyCallback(IHwmConfCtrlNotifyCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeConfCtrlNotifyCallback(IHwmConfCtrlNotifyCallback callback) {
        callbacks.remove(callback);
    }

    public void leaveConf(SdkCallback<Void> callback) {
        answer(engine.leaveConf(), null, callback);
    }

    public void endConf(SdkCallback<Void> callback) {
        answer(engine.endConf(), null, callback);
    }

    /** Starts or stops the meeting's cloud live broadcast: the host's control. */
    public void operateCloudLive(CloudLiveType type, SdkCallback<CloudLiveType> callback) {
        answer(hostOnly(), type, callback);
    }

    /** Starts, stops, pauses or resumes the meeting's cloud recording: the host's or a co-host's control. */
    public void operateCloudRecord(CloudRecordType type, SdkCallback<Boolean> callback) {
        SDKERR result = engine.operateCloudRecord(type);
        answer(result, result == SDKERR.SDKERR_SUCCESS, callback);
    }

    /** An attendee asks the host to start the cloud recording. */
    public void requestStartCloudRecord(SdkCallback<Void> callback) {
        answer(inConf(), null, callback);
    }

    /** The host lets an attendee record locally, or not. */
    public void localRecordGrantAttendee(int userId, boolean isGrant, SdkCallback<GrantAttendRecordResult> callback) {
        answer(hostOnly(), new GrantAttendRecordResult(), callback);
    }

    /**
     * From a breakout room, asks the hosts for help, or cancels the request.
     */
    public void askForHelp(boolean isCancel, SdkCallback<Void> callback) {
        answer(engine.askForHelp(isCancel), null, callback);
    }

    public void lockConf(boolean isLock, SdkCallback<Void> callback) {
        answer(engine.lockConf(isLock), null, callback);
    }

    public void lockShare(boolean isLock, SdkCallback<Boolean> callback) {
        answer(hostOnly(), isLock, callback);
    }

    public void pauseConf(boolean isPause, SdkCallback<Boolean> callback) {
        answer(hostOnly(), isPause, callback);
    }

    public void allowAttendeeOpenCamera(boolean isAllow, SdkCallback<Void> callback) {
        answer(hostOnly(), null, callback);
    }

    public void rename(RenameParam param, SdkCallback<Void> callback) {
        answer(param == null ? SDKERR.UISDK_API_INVALID_PARAMETERS : engine.rename(param.getUserId(), param.getNewName()),
                null, callback);
    }

    public void allowAttendeeRename(boolean isAllow, SdkCallback<Boolean> callback) {
        answer(hostOnly(), isAllow, callback);
    }

    public void allowAttendeeUnMute(boolean isAllow, SdkCallback<Boolean> callback) {
        answer(hostOnly(), isAllow, callback);
    }

    public void allowAudienceJoin(boolean isAllow, SdkCallback<Boolean> callback) {
        answer(hostOnly(), isAllow, callback);
    }

    public void openWaitingRoom(boolean isOpen, SdkCallback<Boolean> callback) {
        answer(engine.openWaitingRoom(isOpen), isOpen, callback);
    }

    public void openSubtitle(boolean isOpen, SdkCallback<Boolean> callback) {
        answer(engine.setSubtitleOpen(isOpen), isOpen, callback);
    }

    public void attendeeHandsup(int attendeeId, boolean isRaise, SdkCallback<Boolean> callback) {
        answer(engine.handsUp(attendeeId, isRaise), isRaise, callback);
    }

    public <T> void answerInviteShare(boolean isAccept, int userId, SdkCallback<T> callback) {
        answer(engine.answerShareInvitation(isAccept), null, callback);
    }

    public void inviteShare(int userId, boolean isInvite, SdkCallback<InviteShareResult> callback) {
        answer(hostOnly(), new InviteShareResult(), callback);
    }

    public void setCameraPermission(OnlyOpenCameraPermission permission,
            SdkCallback<OnlyOpenCameraPermission> callback) {
        answer(hostOnly(), permission, callback);
    }

    public void setInterruptSharePermission(InterruptSharePermission permission,
            SdkCallback<InterruptSharePermission> callback) {
        answer(hostOnly(), permission, callback);
    }

    public void modifyInterruptSharePermission(InterruptSharePermission permission,
            SdkCallback<InterruptSharePermission> callback) {
        answer(hostOnly(), permission, callback);
    }

    public void updateAllowJoinUserType(ConfAllowJoinUserType type, SdkCallback<ConfAllowJoinUserType> callback) {
        answer(hostOnly(), type, callback);
    }

    public void setLocalRecordMode(ClientRecordMode mode, SdkCallback<ClientRecordMode> callback) {
        answer(hostOnly(), mode, callback);
    }

    public void setLanguageChannel(LanguageChannelParam param, SdkCallback<SetLanguageChannelType> callback) {
        // an invalid channel keeps the one listened to and sets only whether the original sound is heard
        SDKERR result = param.getListenChannel() == ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_INVALID
                ? engine.setListenOriginalVoice(param.getIncludeOriginalVoice() == IncludeOriginalVoiceType.INCLUDE_ORIGINAL_VOICE_YES)
                : engine.setListenChannel(param.getListenChannel());
        answer(result, SetLanguageChannelType.UNKNOWN, callback);
    }

    public void startCloudRecordRequest(SdkCallback<Void> callback) {
        answer(inConf(), null, callback);
    }

    public void answerLocalRecordPermissionRequest(AnswerParam param) {
    }

    public void answerStartCloudRecordRequest(AnswerParam param) {
    }

    public SDKERR subscribeSubtitleLang(TargetLanguageType type) {
        return inConf();
    }

    public void setShareQosInfo(int packetLoss, int delay, int jitter) {
    }

    public void generalWatch(List<GeneralWatchItemParam> items) {
    }

    /**
     * Moves into the breakout room of this id: the callback answers, then the room's connection is notified.
     */
    public void joinBreakoutConfById(JoinBreakoutConfByIdParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        HwmContext.getInstance().runOnMainThread(() -> answerJoin(engine.joinBreakoutRoom(param.getBreakoutID()), callback));
    }

    /**
     * Goes back from the breakout room to the main meeting: the callback answers, then the connection is notified.
     */
    public void returnMainconf(ReturnConfParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        HwmContext.getInstance().runOnMainThread(() -> answerJoin(engine.returnToMainConf(), callback));
    }

    private static void answerJoin(SDKERR result, SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        if (result == SDKERR.SDKERR_SUCCESS) {
            callback.onSuccess(new JoinConfResultInfo());
        } else {
            callback.onFailed(result, new JoinConfFailedInfo());
        }
    }

    private SDKERR inConf() {
        return engine.isInConf() ? SDKERR.SDKERR_SUCCESS : SDKERR.UISDK_COMMON_ERROR;
    }

    private SDKERR hostOnly() {
        if (!engine.isInConf()) {
            return SDKERR.UISDK_COMMON_ERROR;
        }
        return engine.getSelfRole() == com.huawei.hwmsdk.enums.ConfRole.ROLE_HOST
                ? SDKERR.SDKERR_SUCCESS : SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
    }

    /**
     * Invites these people into the current meeting by their numbers.
     */
    public void addAttendee(List<AttendeeBaseInfo> attendees, SdkCallback<Void> callback) {
        answer(engine.addAttendees(attendees), null, callback);
    }

    public void requestChairman(String password, SdkCallback<Void> callback) {
        answer(HwmNativeEngine.get().requestChairman(password), null, callback);
    }

    /**
     * Hands the host role to the attendee with this user id (the host only).
     */
    public void transferChairman(int userId, SdkCallback<Void> callback) {
        answer(engine.transferChairman(userId), null, callback);
    }

    /**
     * Sends a chat message on its channel, to everyone or privately to the first receiver of its options; the
     * answer carries the id and time the meeting gave it.
     */
    public void sendChatMessage(HWMSendChatMsgInfo info, SdkCallback<SendChatMessageResultInfo> callback) {
        ConfMessageInfo msg = info.getMsgInfo();
        List<PrivateUserInfo> receivers = msg.getOptions().getIsPrivate() ? msg.getOptions().getPrivateUserInfos() : null;
        JsonObject sent = engine.sendChatMessage(msg.getChannelId(), msg.getContent(),
                receivers == null || receivers.isEmpty() ? null : receivers.get(0).getPriviteUserUuid());
        answer(sent == null ? SDKERR.UISDK_COMMON_ERROR : SDKERR.SDKERR_SUCCESS, sent == null ? null
                : new SendChatMessageResultInfo().setMsgId(sent.get("msgId").getAsLong())
                        .setServerSendTime(sent.get("time").getAsLong()), callback);
    }

    /**
     * Answers the messages of a channel that this device receives, those after startMsgId.
     */
    public void queryChatMessage(HWMQueryChatMsgInfo info, SdkCallback<QueryChatMessageResultInfo> callback) {
        IHwmConfState state = IHwmConfState.getInstance();
        AttendeeInfo self = engine.isInConf() ? state.getAttendeeByUserId(state.getSelfConstantInfo().getUserId()) : null;
        if (self == null) {
            answer(SDKERR.UISDK_COMMON_ERROR, null, callback);
            return;
        }
        QueryChatMessageResultInfo result = new QueryChatMessageResultInfo();
        for (JsonObject message : engine.chatMessagesOf(self.getUserUuid())) {
            if (message.get("channelId").getAsString().equals(info.getChannelId())
                    && message.get("msgId").getAsLong() > info.getStartMsgId()) {
                result.getMessageList().add(new ConfMessageInfo().setMsgId(message.get("msgId").getAsLong())
                        .setServerSendTime(message.get("time").getAsLong()).setChannelId(info.getChannelId())
                        .setContent(message.get("content").getAsString()).setContentType(ChatMessageType.CHAT_MESSAGE_TYPE_TEXT)
                        .setSenderName(message.get("senderName").getAsString())
                        .setSenderUserUuid(message.get("senderUuid").getAsString())
                        .setOptions(new MessageOptions().setIsPrivate(!message.get("toUuid").isJsonNull())));
            }
        }
        answer(SDKERR.SDKERR_SUCCESS, result, callback);
    }

    static <T> void answer(SDKERR result, T value, SdkCallback<T> callback) {
        if (callback == null) {
            return;
        }
        HwmContext.getInstance().runOnMainThread(() -> {
            if (result == SDKERR.SDKERR_SUCCESS) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(result);
            }
        });
    }
}
