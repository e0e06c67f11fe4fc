/*
 * Declares JNI chair and host controls for one conference, selected by the native
 * conferenceInstance pointer that every method takes first. They cover mute and camera rights,
 * roles such as chairman and co-chairman, waiting-room and link-mic handling, sharing, CDN live
 * push, and free-form data sent to the meeting. Each returns an int status from native code.
 * Targets are passed as string ids, named mcuId, targetMCU, id or userId depending on the method,
 * and passed through unchanged.
 */
package com.huawei.cloudservice.mediasdk.jni;

public class MediaConfControllerNative {
    /**
     * One boolean carries both directions: true locks and false unlocks. jniRaiseHand,
     * jniAllShare, jniAllowLinkMic and jniChangeAudienceViewingState use the same pattern.
     */
    public native int jniLockConf(long conferenceInstance, boolean isLock);

    /**
     * This is paired with jniUnmuteAll. Neither takes a target, so both act on the whole
     * conference.
     */
    public native int jniMuteAll(long conferenceInstance);

    public native int jniUnmuteAll(long conferenceInstance);

    public native int jniInviteUnmute(long conferenceInstance, String id);

    public native int jniSetAudienceMediaRight(long conferenceInstance, String id, boolean isHaveMediaRight);

    public native int jniMute(long conferenceInstance, String id);

    /**
     * Allow and prohibit come as separate calls here, not as one boolean, and the microphone pair
     * below follows the same form.
     */
    public native int jniAllowAllOpenCamera(long conferenceInstance);

    public native int jniProhibitAllOpenCamera(long conferenceInstance);

    public native int jniInviteOpenCamera(long conferenceInstance, String userId);

    public native int jniCloseCamera(long conferenceInstance, String userId);

    public native int jniAllowAllOpenMic(long conferenceInstance);

    public native int jniProhibitAllOpenMic(long conferenceInstance);

    /**
     * The reply to a waiting user is an int code, not a boolean, so the accepted values are
     * defined on the native side.
     */
    public native int jniReplyWaitingUsers(long conferenceInstance, String targetMCU, int approortreject);

    public native int jniSetAttendeeMediaRight(long conferenceInstance, String confPartyMcuId, int hibaMediaRight);

    public native int jniSetCoChairman(long conferenceInstance, String confPartyMcuId, boolean isCoChairman);

    public native int jniTransferChairman(long conferenceInstance, String targetMcuId);

    public native int jniInviteParticipant(long conferenceInstance, String targetMCU);

    public native int jniUnhandsParticipant(long conferenceInstance, String targetMCU);

    /**
     * isForever is passed straight through with the target id. Its effect is decided in native
     * code.
     */
    public native int jniKickoffParticipant(long conferenceInstance, String targetMCU, boolean isForever);

    public native int jniSetRemoteMedia(long conferenceInstance, String targetMCU, int fluency);

    public native int jniRaiseHand(long conferenceInstance, boolean isRaiseAction);

    public native int jniApplyChairman(long conferenceInstance, String id);

    public native int jniInviteShare(long conferenceInstance, String targetId);

    public native int jniStopUserShare(long conferenceInstance, String targetId);

    public native int jniAllShare(long conferenceInstance, boolean isAllowShare);

    public native int jniCloseAllRemoteCamera(long conferenceInstance);

    public native int jniOpenAllRemoteCamera(long conferenceInstance);

    /**
     * Start takes only a push URL, but stop needs both a stream id and a URL. The caller must
     * therefore keep whatever id the conference reports for the stream.
     */
    public native int jniStartPushStream2CdnLiveCast(long conferenceInstance, String streamPushUrl);

    public native int jniStopPushStream2CdnLiveCast(long conferenceInstance, int streamId, String url);

    /**
     * updateInfo, extensionInfo and the param string of jniSetRtcParamters are handed to native
     * code unparsed, so their format is set there.
     */
    public native int jniUpdatePushStream2CdnLiveCast(long conferenceInstance, String updateInfo);

    public native int jniSetNickname(long conferenceInstance, String Nickname);

    public native int jniSetConfExtensions(long conferenceInstance, String extensionInfo);

    public native int jniInviteLinkMic(long conferenceInstance, String mcuId);

    public native int jniRespondInviteLinkMic(long conferenceInstance, boolean agree);

    public native int jniApplyLinkMic(long conferenceInstance, String reason);

    public native int jniRespondApplyLinkMic(long conferenceInstance, String mcuId, boolean agree);

    public native int jniAllowLinkMic(long conferenceInstance, boolean allowed);

    public native int jniStopLinkMic(long conferenceInstance);

    public native int jniStopUserLinkMic(long conferenceInstance, String mcuId);

    /**
     * The waiting-room switch takes an int flag rather than a boolean.
     */
    public native int jniSwitchWaitingRoomState(long conferenceInstance, int isEnable);

    public native int jniClosePreparationMode(long conferenceInstance);

    /**
     * jniNotifyAppData and jniSendCommandData each send a pair of strings, a key or name plus a
     * value, to the native layer.
     */
    public native int jniNotifyAppData(long conferenceInstance, String notifyId, String value);

    public native int jniSendCommandData(long conferenceInstance, String commandName, String commandData);

    public native int jniSetUserBusinessStates(long conferenceInstance, String busiState);

    public native int jniBroadcastUserVideo(long conferenceInstance, String mcuId, boolean isBroadcast);

    public native int jniChangeAudienceViewingState(long conferenceInstance, boolean isAllowViewing);

    public native int jniConvertAudienceRole(long conferenceInstance, String mcuId, boolean isInvite);

    public native int jniSetRtcParamters(long conferenceInstance, String param);
}
