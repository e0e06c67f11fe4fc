/*
 * Receives conference-control events in two forms. The first form is onOper* and onOpera*
 * callbacks, which the javadocs describe as operation results and which take an int operType
 * first. The second form is plain notifications such as being muted, the chairman changing,
 * link-mic invitations, media-right changes and waiting-room changes. AbstractConferenceListener
 * implements this interface with empty bodies, together with ConferenceListener. A few callbacks
 * carry boxed Integer values that can be null (onOperSetState, onOperSetShareState,
 * onOperSetAudienceMediaRight), while the rest use primitives. Every method returns void, so a
 * listener can observe an event but cannot refuse it or change it through a return value.
 */
package com.huawei.cloudservice.mediasdk.conference.api;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;

import java.util.List;
import java.util.Map;

/**
 * Most result callbacks take operType first, followed by values describing the operation, such as
 * a boolean, a user id, or both. onOperOpenUserCamera and onConferenceOpenCamera each also have a
 * deprecated overload, and an implementer must supply both forms because the interface declares
 * them without defaults.
 */
public interface ConfControllerListener {
    /**
     * 核心会议接口--被停止连麦回调
     */
    void onStopUserLinkMic();

    /**
     * 核心会议接口--连麦邀请回复通知
     */
    void onRespondInviteLinkMic(boolean isOn, String userId);

    /**
     * 核心会议接口--主持人邀请解除静音通知
     */
    void onInviteUnmute();

    /**
     * 核心会议接口--被静音通知
     */
    void onMute();

    /**
     * 核心会议接口--是否允许自行开启麦克风通知
     */
    void onAllowOpenMic(boolean isEnabled);

    /**
     * 核心会议接口--全员静音状态通知
     */
    void onMuteAll(boolean isEnabled);

    /**
     * 核心会议接口--是否允许开启摄像头通知
     */
    void onAllowOpenCamera(boolean isEnabled);

    /**
     * 核心会议接口--全员关闭摄像头状态通知
     */
    void onMuteAllCamera(boolean isEnabled);

    /**
     * 核心会议接口--连麦邀请通知
     */
    void onInviteLinkMic(boolean isTurnOnMic, int device);

    /**
     * 核心会议接口--是否允许申请连麦通知
     */
    void onAllowLinkMic(boolean isEnabled);

    /**
     * 核心会议接口--设置是否允许自行开启麦克风的操作结果
     */
    void onOperAllowOpenMic(int operType, boolean isEnabled);

    /**
     * 核心会议接口--设置是否允许用户开启摄像头的操作结果
     */
    void onOperAllowUserCamera(int operType, boolean isEnabled, String nickname);

    /**
     * 核心会议接口--全员静音的操作结果
     */
    void onOperMuteAll(int operType, boolean isEnabled);

    /**
     * 核心会议接口--静音指定用户的操作结果
     */
    void onOperMute(int operType, boolean isMute, ConfUserInfo confUserInfo);

    /**
     * 核心会议接口--邀请连麦的操作结果
     */
    void onOperInviteLinkMic(int operType, boolean isTurnOnMic, String targetId);

    /**
     * 核心会议接口--设置是否允许申请连麦的操作结果
     */
    void onOperAllowLinkMic(int operType, boolean isEnabled);

    /**
     * 核心会议接口--开关摄像头的操作结果
     */
    void onOperOpenCamera(int operType, boolean isEnabled);

    /**
     * 核心会议接口--开关用户摄像头的操作结果
     */
    void onOperOpenUserCamera(int operType, boolean isEnabled, String userId, ConfUserInfo confUserInfo);

    /**
     * 核心会议接口--开关用户摄像头的操作结果
     */
    @Deprecated
    void onOperOpenUserCamera(int operType, boolean isEnabled, boolean isCamera, String terminalId);

    /**
     * 核心会议接口--举手的操作结果
     */
    void onOperRaiseHand(int operType, boolean isRaise);

    /**
     * 核心会议接口--主持人入会通知
     */
    void hostJoinNotify();

    /**
     * 核心会议接口--主持人释放通知
     */
    void onReleaseChairman(String newChairManStr);

    /**
     * 核心会议接口--主持人变更通知
     */
    void onUpdateChairman(String confInfoStr);

    /**
     * 核心会议接口--会议取消通知
     */
    void onConfCancel();

    /**
     * 核心会议接口--会议锁定状态变化通知
     */
    void onConfLockStateChange(int state, boolean isSelfHandle);

    /**
     * 核心会议接口--停止用户连麦的操作结果
     */
    void onOperStopUserLinkMic(int operType, String userId);

    /**
     * 核心会议接口--观众角色切换的操作结果
     */
    void onOperConvertAudienceRole(int operType, String userInfoStr);

    /**
     * 核心会议接口--广播用户视频的操作结果
     */
    void onOperBroadcastUserVideo(int operType, boolean isEnabled, String userId);

    /**
     * 核心会议接口--主持人切换角色通知
     */
    void onChairmanConvertRole(ConfUserInfo userInfo, boolean isPresent);

    /**
     * 核心会议接口--改变用户媒体状态的操作结果
     */
    @Deprecated
    void onOperChangeMediaState(int operType, String target, int operMsgType);

    /**
     * 核心会议接口--邀请与会者的操作结果
     */
    void onOperInviteParticipant(int operType, List<ConfUserInfo> confUserInfoList);

    /**
     * 核心会议接口--放下用户举手的操作结果
     */
    void onOperUnhandsParticipant(int operType, String confUserInfoStr);

    /**
     * 核心会议接口--连麦申请通知
     */
    void onApplyLinkMic(boolean isTurnOnCamera, String requestUserId, int requestMediaService);

    /**
     * 核心会议接口--设置状态的操作结果
     */
    void onOperSetState(int res, Integer request);

    /**
     * 核心会议接口--静音自己的操作结果
     */
    void onOperMuteVoice(int operType, boolean isEnabled);

    /**
     * 核心会议接口--移出与会者的操作结果
     */
    void onOperKickoffParticipant(int operType, String participant);

    /**
     * 核心会议接口--连麦申请回复通知
     */
    void onRespondApplyLinkMic(boolean isOn);

    /**
     * 核心会议接口--回复连麦申请的操作结果
     */
    void onOperRespondApplyLinkMic(int operType, boolean isTurnOnMic, String userId);

    /**
     * 核心会议接口--回复连麦邀请的操作结果
     */
    void onOperRespondInviteLinkMic(int operType, boolean isConfirmed);

    /**
     * 核心会议接口--锁定会议的操作结果
     */
    void onOperLockConference(int operType, boolean isOn);

    /**
     * 核心会议接口--全员共享权限变化通知
     */
    void onAllShareEnable(boolean isEnabled);

    /**
     * 核心会议接口--停止连麦的操作结果
     */
    void onOperStopLinkMic(int operType);

    /**
     * 核心会议接口--申请连麦的操作结果
     */
    void onOperApplyLinkMic(int operType, boolean isTurnOnCamera);

    /**
     * 核心会议接口--设置全员共享的操作结果
     */
    void onOperAllShare(int operType, int isAllow);

    /**
     * 核心会议接口--设置共享状态的操作结果
     */
    void onOperSetShareState(int operType, Integer request);

    /**
     * 核心会议接口--设置与会者媒体权限的操作结果
     */
    void onOperSetAttendeeMediaRight(int operType, String target, int operMsgType);

    /**
     * 核心会议接口--设置联席主持人的操作结果
     */
    void onOperSetCoChairman(int operType, String target, boolean isPresent);

    /**
     * 核心会议接口--设置会议扩展属性的操作结果
     */
    void onOperSetConfExtensions(int operType);

    /**
     * 核心会议接口--设置昵称的操作结果
     */
    void onOperSetNickname(int operType, String target);

    // 共享相关操作的结果
    void onOperShareBaseRsp(int operType);

    /**
     * Receives a single user id string. The request with the nearest name is
     * ConfController.agreeShareApply, which also identifies the applicant by user id.
     */
    void onStopShareApply(String missUserId);

    /**
     * 核心会议接口--切换观众观看状态的操作结果
     */
    void onOperChangeAudienceViewingState(int operType);

    /**
     * 核心会议接口--设置观众媒体权限的操作结果
     */
    void onOperSetAudienceMediaRight(int operType, String target, Integer right);

    /**
     * 核心会议接口--研讨会准备模式变化通知
     */
    void onWebinarPreparationModeChange(int state);

    /**
     * 核心会议接口--关闭准备模式的操作结果
     */
    void onOperClosePreparationMode(int operType);

    /**
     * The name mirrors ConfController.startCloudRecord. The single int is named operType here and
     * reason in AbstractConferenceListener, and only its position carries meaning. It is separate
     * from onConferenceOpenCloudRecord, which reports the recording state as a boolean.
     */
    void onOperaStartCloudRecord(int operType);

    /**
     * 核心会议接口--观众观看状态变化通知
     */
    void onAudienceViewingStateChanged(boolean isAudienceViewingState);

    /**
     * 核心会议接口--与会者媒体权限变化通知
     */
    void onAttendeeMediaRightChanged(ConfUserInfo confUserInfo, int mediaRight);

    /**
     * 核心会议接口--观众媒体权限变化通知
     */
    void onAudienceMediaRightChanged(ConfUserInfo confUserInfo, int mediaRight);

    /**
     * 核心会议接口--被放下举手通知
     */
    void onUserPutDown();

    /**
     * This is the result callback whose name matches ConfController.stopCloudRecord, and it takes
     * the same single int as the start callback.
     */
    void onOperaStopCloudRecord(int operType);

    /**
     * 核心会议接口--是否被准许入会通知
     */
    void onApprovedJoinConf(boolean isEnabled);

    /**
     * 广播用户视频状态变化通知
     */
    void onBroadcastUserVideo(boolean isBroadcastVideo, String userId);

    /**
     * CDN观众人数变化消息
     */
    void onCdnAudienceNumberChanged(int num);

    /**
     * The name matches ConfController.startPushStream2CdnLiveCast. CDN audience counts arrive
     * separately, through onCdnAudienceNumberChanged.
     */
    void onOperaStartPushStream2CdnLiveCast(int operType);

    /**
     * The name matches ConfController.stopPushStream2CdnLiveCast, and it receives one int like the
     * other push-stream callbacks.
     */
    void onOperaStopPushStream2CdnLiveCast(int operType);

    /**
     * The closest request by name is updatePushStream2CdnLiveCast, which is the only update call
     * for CDN live push in ConfController.
     */
    void onOperaUpdateTranscoding(int operType);

    /**
     * 核心会议接口--查询等候室用户的结果
     */
    void onQueryWaitingUserList(int resultCode, List<ConfUserInfo> infoList);

    /**
     * A list parameter means one call may report several waiting users. The list holds
     * ConfUserInfo, the same element type that ConfController.replyWaitingUsers accepts.
     */
    void onUserJoinWaitingRoom(List<ConfUserInfo> infoList);

    /**
     * 核心会议接口--申请主持人的操作结果
     */
    void onOperApplyChairman(int operType, int resultCode);

    /**
     * 核心会议接口--转移主持人的操作结果
     */
    void onOperTransferChairman(int operType, String userId, int resultCode);

    /**
     * 会议打开摄像头状态消息
     */
    void onConferenceOpenCamera(boolean isOpen);

    /**
     * 会议打开摄像头状态消息
     */
    @Deprecated
    void onConferenceOpenCamera(boolean nvbSource, boolean isCameraOpen);

    /**
     * 会议云录制状态消息
     */
    void onConferenceOpenCloudRecord(boolean isEnabled);

    /**
     * 自定义会议扩展属性回调
     */
    void onConfExtensionsChange(Map<String, String> dataMap);

    /**
     * 应用数据回调
     */
    void onAppData(String dataInfo);

    /**
     * 命令数据回调
     */
    void onCommandData(String commandData, int code);

    /**
     * The name matches ConfController.replyWaitingUsers. Unlike onQueryWaitingUserList, it carries
     * only a result code and no user list.
     */
    void onReplyWaitingUsers(int resultCode);

    /**
     * This notification has no operType, unlike onOperSwitchWaitingRoomState, which pairs a result
     * with the setting type. The int is named userSettingType here and state in
     * AbstractConferenceListener.
     */
    void onWaitingRoomStateChange(int userSettingType);

    /**
     * 核心会议接口--切换等候室状态的操作结果
     */
    void onOperSwitchWaitingRoomState(int operType, int settingType);

    /**
     * This is the receiving side whose name matches ConfController.inviteShare. The string is a
     * user id, named inviteUserId here and userId in AbstractConferenceListener.
     */
    void onShareInvited(String inviteUserId);

    /**
     * 点对点升级成多方消息
     */
    void onUpgradeP2PToConf();
}
