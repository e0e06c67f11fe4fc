package com.huawei.cloudservice.mediasdk.conference;

import com.huawei.cloudservice.mediasdk.capability.entry.LiveCdnViewParam;
import com.huawei.cloudservice.mediasdk.conference.api.AbstractConferenceListener;
import com.huawei.cloudservice.mediasdk.conference.api.ConfController;
import com.huawei.cloudservice.mediasdk.conference.bean.control.ApplyLinkMicInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.control.InviteLinkMicInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Meeting control through the media engine: each request changes the engine's meeting state and its result comes
 * back through the registered listener's matching callback.
 */
class ConfControllerImpl implements ConfController {
    private static final int MEDIA_MIC = 1;

    private static final int MEDIA_CAMERA = 2;

    private final MediaSdkEngine engine = MediaSdkEngine.getInstance();

    private int answer(int result, Consumer<AbstractConferenceListener> callback) {
        AbstractConferenceListener listener = engine.getListener();
        if (listener != null) {
            callback.accept(listener);
        }
        return result;
    }

    @Override
    public int unmuteAll() {
        int result = engine.setMeetingSwitch("allMuted", false);
        return answer(result, l -> l.onOperMuteAll(result, false));
    }

    @Override
    public int muteAll() {
        int result = engine.setMeetingSwitch("allMuted", true);
        if (result == MediaSdkEngine.OK) {
            engine.setAllUsersProperty("enableMic", false);
        }
        return answer(result, l -> l.onOperMuteAll(result, true));
    }

    @Override
    public int unhandsParticipant(String userId) {
        int result = engine.setUserProperty(userId, "raiseHanded", false, true);
        return answer(result, l -> l.onOperUnhandsParticipant(result, userId));
    }

    @Override
    public int allShare(boolean enable) {
        int result = engine.setMeetingSwitch("allShare", enable);
        return answer(result, l -> l.onOperAllShare(result, enable ? 1 : 0));
    }

    @Override
    public int mute(String targetUserId) {
        int result = engine.setUserProperty(targetUserId, "enableMic", false, true);
        ConfUserInfo user = engine.getUser(targetUserId);
        return answer(result, l -> l.onOperMute(result, true, user));
    }

    @Override
    public int inviteOpenCamera(String userId) {
        ConfUserInfo user = engine.getUser(userId);
        int result = user == null ? MediaSdkEngine.ERR_NO_USER : MediaSdkEngine.OK;
        return answer(result, l -> l.onOperOpenUserCamera(result, true, userId, user));
    }

    @Override
    public int closeCamera(String userId) {
        int result = engine.setUserProperty(userId, "enableCamera", false, true);
        ConfUserInfo user = engine.getUser(userId);
        return answer(result, l -> l.onOperOpenUserCamera(result, false, userId, user));
    }

    @Override
    public int setState(Integer state) {
        int result = engine.setUserProperty(null, "state", state, false);
        return answer(result, l -> l.onOperSetState(result, state));
    }

    @Override
    public int convertAudienceRole(String userId, boolean attendees) {
        int result = engine.setUserProperty(userId, "role",
            attendees ? MediaSdkEngine.ROLE_ATTENDEE : MediaSdkEngine.ROLE_AUDIENCE, true);
        return answer(result, l -> l.onOperConvertAudienceRole(result, userId));
    }

    @Override
    public int respondInviteLinkMic(boolean isConfirmed) {
        int result = isConfirmed ? engine.setUserProperty(null, "enableMic", true, false) : MediaSdkEngine.OK;
        return answer(result, l -> l.onOperRespondInviteLinkMic(result, isConfirmed));
    }

    @Override
    public int allowAllOpenCamera() {
        int result = engine.setMeetingSwitch("allowOpenCamera", true);
        return answer(result, l -> l.onOperAllowUserCamera(result, true, null));
    }

    @Override
    public int broadcastUserVideo(String userId, boolean enable) {
        int result = engine.setUserProperty(userId, "locked", enable, true);
        return answer(result, l -> l.onOperBroadcastUserVideo(result, enable, userId));
    }

    @Override
    public int inviteUnmute(String userId) {
        ConfUserInfo user = engine.getUser(userId);
        int result = user == null ? MediaSdkEngine.ERR_NO_USER : MediaSdkEngine.OK;
        return answer(result, l -> l.onOperMute(result, false, user));
    }

    @Override
    public int stopUserLinkMic(String userId) {
        int result = engine.setUserProperty(userId, "enableMic", false, true);
        return answer(result, l -> l.onOperStopUserLinkMic(result, userId));
    }

    @Override
    public int prohibitAllOpenCamera() {
        int result = engine.setMeetingSwitch("allowOpenCamera", false);
        if (result == MediaSdkEngine.OK) {
            engine.setAllUsersProperty("enableCamera", false);
        }
        return answer(result, l -> l.onOperAllowUserCamera(result, false, null));
    }

    @Override
    public int stopLinkMic() {
        int result = engine.setUserProperty(null, "enableMic", false, false);
        return answer(result, l -> l.onOperStopLinkMic(result));
    }

    @Override
    public int applyChairman(String userId) {
        int result = engine.applyChairman();
        return answer(result, l -> l.onOperApplyChairman(result, result));
    }

    @Override
    public int transferChairman(String userId) {
        int result = engine.transferChairman(userId);
        return answer(result, l -> l.onOperTransferChairman(result, userId, result));
    }

    @Override
    public int setRemoteMedia(String userId, int mediaState) {
        int result = engine.setUserProperty(userId, "mediaState", mediaState, true);
        return answer(result, l -> l.onOperChangeMediaState(result, userId, mediaState));
    }

    @Override
    public int applyLinkMic(ApplyLinkMicInfo linkMicInfo) {
        int result = engine.setUserProperty(null, "raiseHanded", true, false);
        return answer(result, l -> l.onOperApplyLinkMic(result, false));
    }

    @Override
    public int inviteLinkMic(InviteLinkMicInfo linkMicInfo) {
        String userId = linkMicInfo == null ? null : linkMicInfo.getUserId();
        int result = engine.getUser(userId) == null ? MediaSdkEngine.ERR_NO_USER : MediaSdkEngine.OK;
        return answer(result, l -> l.onOperInviteLinkMic(result, true, userId));
    }

    @Override
    public int openRemoteCamera(String peer, boolean needAudio, boolean needVideo) {
        int result = engine.getUser(peer) == null ? MediaSdkEngine.ERR_NO_USER : MediaSdkEngine.OK;
        return answer(result, l -> l.onOperOpenCamera(result, needVideo));
    }

    @Override
    public int agreeShareApply(String userId) {
        int result = engine.setUserProperty(userId, "shareState", 1, true);
        return answer(result, l -> l.onOperShareBaseRsp(result));
    }

    @Override
    public int respondApplyLinkMic(String userId, boolean isTurnOn) {
        int result = engine.setUserProperty(userId, "raiseHanded", false, true);
        if (result == MediaSdkEngine.OK && isTurnOn) {
            engine.setUserProperty(userId, "enableMic", true, true);
        }
        return answer(result, l -> l.onOperRespondApplyLinkMic(result, isTurnOn, userId));
    }

    @Override
    public int openAllRemoteCamera() {
        return openAllRemoteCamera(false, true);
    }

    @Override
    public int inviteParticipant(List<ConfUserInfo> userInfoList) {
        int result = userInfoList == null || userInfoList.isEmpty() ? MediaSdkEngine.ERR_NO_USER : MediaSdkEngine.OK;
        return answer(result, l -> l.onOperInviteParticipant(result, userInfoList));
    }

    @Override
    public int kickoffParticipant(String userId) {
        int result = engine.removeUser(userId);
        return answer(result, l -> l.onOperKickoffParticipant(result, userId));
    }

    @Override
    public int stopUserShare(String userId) {
        int result = engine.setUserProperty(userId, "shareState", 0, true);
        return answer(result, l -> l.onOperShareBaseRsp(result));
    }

    @Override
    public int inviteShare(String userId) {
        int result = engine.getUser(userId) == null ? MediaSdkEngine.ERR_NO_USER : MediaSdkEngine.OK;
        return answer(result, l -> l.onOperShareBaseRsp(result));
    }

    @Override
    public int updateShareState(boolean isSharing) {
        int result = engine.setUserProperty(null, "shareState", isSharing ? 1 : 0, false);
        return answer(result, l -> l.onOperSetShareState(result, isSharing ? 1 : 0));
    }

    @Override
    public int prohibitAllOpenMic() {
        int result = engine.setMeetingSwitch("allowOpenMic", false);
        return answer(result, l -> l.onOperAllowOpenMic(result, false));
    }

    @Override
    public int setNickname(String name) {
        int result = engine.setUserProperty(null, "nickName", name, false);
        return answer(result, l -> l.onOperSetNickname(result, name));
    }

    @Override
    public int notifyNicknameChange(String name) {
        return engine.setUserProperty(null, "changeName", name, false);
    }

    @Override
    public int setUserBusinessStates(Map<String, String> userBusinessState) {
        return engine.setUserProperty(null, "businessStates", userBusinessState, false);
    }

    @Override
    public int setCoChairman(String userId, boolean isCoChairman) {
        int result = engine.setUserProperty(userId, "role",
            isCoChairman ? MediaSdkEngine.ROLE_CO_CHAIRMAN : MediaSdkEngine.ROLE_ATTENDEE, true);
        return answer(result, l -> l.onOperSetCoChairman(result, userId, isCoChairman));
    }

    @Override
    public int setAttendeeMediaRight(String userId, int right) {
        int result = engine.setUserProperty(userId, "mediaRole", right, true);
        return answer(result, l -> l.onOperSetAttendeeMediaRight(result, userId, right));
    }

    @Override
    public int setAudienceMediaRight(String userId, int right) {
        int result = engine.setUserProperty(userId, "mediaRole", right, true);
        return answer(result, l -> l.onOperSetAudienceMediaRight(result, userId, right));
    }

    @Override
    public int queryUsersInWaitRoom() {
        List<ConfUserInfo> waiting = engine.getWaitingUsers();
        return answer(MediaSdkEngine.OK, l -> l.onQueryWaitingUserList(MediaSdkEngine.OK, waiting));
    }

    @Override
    public int replyWaitingUsers(List<ConfUserInfo> userInfoList, int reply) {
        List<String> ids = new ArrayList<>();
        for (ConfUserInfo user : userInfoList) {
            ids.add(user.getUserId());
        }
        int result = engine.replyWaitingUsers(ids, reply == 1);
        return answer(result, l -> l.onReplyWaitingUsers(result));
    }

    @Override
    public int allowAllOpenMic() {
        int result = engine.setMeetingSwitch("allowOpenMic", true);
        return answer(result, l -> l.onOperAllowOpenMic(result, true));
    }

    @Override
    public int closeAllRemoteCamera() {
        int result = engine.setAllUsersProperty("enableCamera", false);
        return answer(result, l -> l.onOperOpenCamera(result, false));
    }

    @Override
    public int setConfExtensions(Map<String, String> dataMap) {
        Map<String, String> all = engine.putExtensions(dataMap);
        int result = all == null ? MediaSdkEngine.ERR_NOT_IN_MEETING : MediaSdkEngine.OK;
        answer(result, l -> l.onOperSetConfExtensions(result));
        if (all != null) {
            answer(result, l -> l.onConfExtensionsChange(all));
        }
        return result;
    }

    @Override
    public int lockConf(boolean isLock) {
        int result = engine.setMeetingSwitch("locked", isLock);
        answer(result, l -> l.onOperLockConference(result, isLock));
        if (result == MediaSdkEngine.OK) {
            answer(result, l -> l.onConfLockStateChange(isLock ? 1 : 0, true));
        }
        return result;
    }

    @Override
    public int raiseHand(boolean isRaise) {
        int result = engine.setUserProperty(null, "raiseHanded", isRaise, false);
        return answer(result, l -> l.onOperRaiseHand(result, isRaise));
    }

    @Override
    public int applyScreenShare() {
        int result = engine.getSelfId() == null ? MediaSdkEngine.ERR_NOT_IN_MEETING : MediaSdkEngine.OK;
        return answer(result, l -> l.onOperShareBaseRsp(result));
    }

    @Override
    public int allowLinkMic(boolean isAllow) {
        int result = engine.setMeetingSwitch("allowLinkMic", isAllow);
        return answer(result, l -> l.onOperAllowLinkMic(result, isAllow));
    }

    @Override
    public int notifyAppData(String dataInfo, List<ConfUserInfo> thirdPartyList) {
        return engine.getSelfId() == null ? MediaSdkEngine.ERR_NOT_IN_MEETING : MediaSdkEngine.OK;
    }

    @Override
    public int openAllRemoteCamera(boolean needAudio, boolean needVideo) {
        int result = engine.setMeetingSwitch("allowOpenCamera", true);
        return answer(result, l -> l.onOperOpenCamera(result, needVideo));
    }

    @Override
    public int closePreparationMode() {
        int result = engine.setMeetingSwitch("preparation", false);
        return answer(result, l -> l.onOperClosePreparationMode(result));
    }

    @Override
    public int changeAudienceViewingState(boolean isAudienceViewingState) {
        int result = engine.setMeetingSwitch("audienceViewing", isAudienceViewingState);
        return answer(result, l -> l.onOperChangeAudienceViewingState(result));
    }

    @Override
    public int switchWaitingRoomState(int inState) {
        int result = engine.setWaitingRoomState(inState);
        return answer(result, l -> l.onOperSwitchWaitingRoomState(result, inState));
    }

    @Override
    public int startPushStream2CdnLiveCast(LiveCdnViewParam liveParam) {
        int result = liveParam == null ? MediaSdkEngine.ERR_NO_RIGHT : engine.setMeetingSwitch("livePush", true);
        return answer(result, l -> l.onOperaStartPushStream2CdnLiveCast(result));
    }

    @Override
    public int stopPushStream2CdnLiveCast(int type, String confId) {
        int result = engine.setMeetingSwitch("livePush", false);
        return answer(result, l -> l.onOperaStopPushStream2CdnLiveCast(result));
    }

    @Override
    public int startCloudRecord(String confId, LiveCdnViewParam liveParam) {
        int result = engine.setMeetingSwitch("cloudRecord", true);
        return answer(result, l -> l.onOperaStartCloudRecord(result));
    }

    @Override
    public int stopCloudRecord(String confId) {
        int result = engine.setMeetingSwitch("cloudRecord", false);
        return answer(result, l -> l.onOperaStopCloudRecord(result));
    }

    @Override
    public int updatePushStream2CdnLiveCast(LiveCdnViewParam liveParam) {
        int result = liveParam == null ? MediaSdkEngine.ERR_NO_RIGHT : engine.setMeetingSwitch("livePush", true);
        return answer(result, l -> l.onOperaUpdateTranscoding(result));
    }

    @Override
    public int setRtcParamters(String keyValue) {
        return keyValue == null ? MediaSdkEngine.ERR_NO_RIGHT : MediaSdkEngine.OK;
    }

    @Override
    public int sendCommandData(ConfUserInfo confUserInfo, String commandData) {
        int result = confUserInfo == null || engine.getUser(confUserInfo.getUserId()) == null
            ? MediaSdkEngine.ERR_NO_USER : MediaSdkEngine.OK;
        return result;
    }
}
