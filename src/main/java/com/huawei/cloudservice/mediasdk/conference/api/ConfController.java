/*
 * Declares the request side of conference control: muting, camera control, link-mic, chairman
 * changes, co-chairman, waiting-room handling, sharing, nicknames, app and command data, cloud
 * recording and CDN live push. Every method returns an int. The javadocs call it an error code,
 * except setRtcParamters, whose javadoc describes it as whether the setting succeeded.
 * ConfControllerListener declares result callbacks whose names mirror these requests, for example
 * onOperMuteAll for muteAll and onOperaStartCloudRecord for startCloudRecord. The interface holds
 * no state and fixes no call order of its own.
 */
package com.huawei.cloudservice.mediasdk.conference.api;

import com.huawei.cloudservice.mediasdk.capability.entry.LiveCdnViewParam;
import com.huawei.cloudservice.mediasdk.conference.bean.control.ApplyLinkMicInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.control.InviteLinkMicInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;

import java.util.List;
import java.util.Map;

/**
 * The returned int is the only result a caller gets directly from each call. Several methods come
 * in opposite pairs: muteAll and unmuteAll, allowAllOpenMic and prohibitAllOpenMic,
 * openAllRemoteCamera and closeAllRemoteCamera, allowAllOpenCamera and prohibitAllOpenCamera.
 * openAllRemoteCamera also has a deprecated overload with separate audio and video flags. Most
 * methods address users by uuid strings. inviteParticipant, replyWaitingUsers, notifyAppData and
 * sendCommandData take ConfUserInfo objects instead. stopPushStream2CdnLiveCast constrains its
 * type argument with the LiveCdnViewParam.LiveCdnTaskMode annotation.
 */
public interface ConfController {
    /**
     * 全员解除静音。
     *
     * @return 错误码
     */
    int unmuteAll();

    /**
     * 全员静音。
     *
     * @return 错误码
     */
    int muteAll();

    /**
     * 放下指定用户的举手。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int unhandsParticipant(String userId);

    /**
     * 设置会中共享权限。
     *
     * @param enable true为全员共享，false为管理员共享
     * @return 错误码
     */
    int allShare(boolean enable);

    /**
     * 静音指定用户。
     *
     * @param targetUserId 用户uuid
     * @return 错误码
     */
    int mute(String targetUserId);

    /**
     * 核心会议接口--邀请打开摄像头。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int inviteOpenCamera(String userId);

    /**
     * 核心会议接口--关闭指定用户的摄像头。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int closeCamera(String userId);
    
    /**
     * This method is deprecated and has no javadoc. Its boxed Integer parameter can carry null,
     * which a primitive int could not. The listener method with the matching name, onOperSetState,
     * also takes a boxed Integer, so code on the callback side should check for null before
     * unboxing.
     */
    @Deprecated
    int setState(Integer state);

    /**
     * 设置会中角色切换。
     *
     * @param userId    设置用户uuid
     * @param attendees true为设置用户为观众，false为设置用户为成员
     * @return 错误码
     */
    int convertAudienceRole(String userId, boolean attendees);

    /**
     * 回复连麦邀请。
     *
     * @param isConfirmed true为同意,false为拒绝
     * @return 错误码
     */
    int respondInviteLinkMic(boolean isConfirmed);

    /**
     * 核心会议接口--允许所有成员打开摄像头。
     *
     * @return 错误码
     */
    int allowAllOpenCamera();

    /**
     * 核心会议接口--广播用户视频。
     *
     * @param userId 用户uuid
     * @param enable true为打开，false为关闭
     * @return 错误码
     */
    int broadcastUserVideo(String userId, boolean enable);

    /**
     * 邀请解除静音。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int inviteUnmute(String userId);

    /**
     * 停止指定用户的连麦。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int stopUserLinkMic(String userId);

    /**
     * 禁止全员开启摄像头。
     *
     * @return 错误码
     */
    int prohibitAllOpenCamera();

    /**
     * 停止连麦。
     *
     * @return 错误码
     */
    int stopLinkMic();

    /**
     * 申请主持人。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int applyChairman(String userId);

    /**
     * 转移主持人。
     *
     * @param userId 新主持人uuid
     * @return 错误码
     */
    int transferChairman(String userId);

    /**
     * This method is deprecated, and mediaState is a plain int whose accepted values are not
     * listed in this interface. The callback with the matching name, onOperChangeMediaState(int,
     * String, int), is deprecated as well; its target and state follow this method's (userId,
     * mediaState) order. openRemoteCamera and the flagged openAllRemoteCamera overload are also
     * deprecated. inviteOpenCamera, closeCamera, openAllRemoteCamera() and closeAllRemoteCamera()
     * remain undeprecated.
     */
    @Deprecated
    int setRemoteMedia(String userId, int mediaState);

    /**
     * 申请连麦。
     *
     * @param linkMicInfo 连麦申请信息
     * @return 错误码
     */
    int applyLinkMic(ApplyLinkMicInfo linkMicInfo);

    /**
     * 邀请连麦。
     *
     * @param linkMicInfo 连麦邀请信息
     * @return 错误码
     */
    int inviteLinkMic(InviteLinkMicInfo linkMicInfo);

    /**
     * 打开远端媒体。
     *
     * @param peer      远端标识
     * @param needAudio true为打开,false为关闭
     * @param needVideo true为打开,false为关闭
     * @return 错误码
     */
    @Deprecated
    int openRemoteCamera(String peer, boolean needAudio, boolean needVideo);

    /**
     * 同意共享申请。
     *
     * @param userId 申请用户uuid
     * @return 错误码
     */
    int agreeShareApply(String userId);

    /**
     * 回复连麦申请。
     *
     * @param userId   申请用户uuid
     * @param isTurnOn 是否同意
     * @return 错误码
     */
    int respondApplyLinkMic(String userId, boolean isTurnOn);

    /**
     * 核心会议接口--打开所有成员摄像头。
     *
     * @return 错误码
     */
    int openAllRemoteCamera();

    /**
     * 邀请与会者。
     *
     * @param userInfoList 被邀请用户列表
     * @return 错误码
     */
    int inviteParticipant(List<ConfUserInfo> userInfoList);

    /**
     * 移出与会者。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int kickoffParticipant(String userId);

    /**
     * 停止指定用户的共享。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int stopUserShare(String userId);

    /**
     * 邀请共享。
     *
     * @param userId 用户uuid
     * @return 错误码
     */
    int inviteShare(String userId);

    /**
     * 更新共享状态。
     *
     * @param isSharing 是否共享中
     * @return 错误码
     */
    int updateShareState(boolean isSharing);

    /**
     * 禁止全员开启麦克风。
     *
     * @return 错误码
     */
    int prohibitAllOpenMic();

    /**
     * 设置昵称。
     *
     * @param name 昵称
     * @return 错误码
     */
    int setNickname(String name);

    /**
     * 通知昵称变化。
     *
     * @param name 昵称
     * @return 错误码
     */
    int notifyNicknameChange(String name);

    /**
     * 核心会议接口--设置用户业务状态
     *
     * @param userBusinessState 业务状态
     * @return 错误码
     */
    int setUserBusinessStates(Map<String, String> userBusinessState);

    /**
     * 核心会议接口--设置联席主持人
     *
     * @param userId       用户uuid
     * @param isCoChairman 是否设为联席主持人
     * @return 错误码
     */
    int setCoChairman(String userId, boolean isCoChairman);

    /**
     * 设置与会者媒体权限。
     *
     * @param userId 用户uuid
     * @param right  媒体权限
     * @return 错误码
     */
    int setAttendeeMediaRight(String userId, int right);

    /**
     * 设置观众媒体权限。
     *
     * @param userId 用户uuid
     * @param right  媒体权限
     * @return 错误码
     */
    int setAudienceMediaRight(String userId, int right);

    /**
     * 核心会议接口--查询等候室用户。
     *
     * @return 错误码
     */
    int queryUsersInWaitRoom();

    /**
     * 回复等候室用户。
     *
     * @param userInfoList 等候室用户列表
     * @param reply        回复结果
     * @return 错误码
     */
    int replyWaitingUsers(List<ConfUserInfo> userInfoList, int reply);

    /**
     * 核心会议接口--允许全员开启麦克风。
     *
     * @return 错误码
     */
    int allowAllOpenMic();

    /**
     * 核心会议接口--关闭所有成员摄像头。
     *
     * @return 错误码
     */
    int closeAllRemoteCamera();

    /**
     * 设置会议扩展属性
     *
     * @param dataMap 扩展属性
     * @return 错误码
     */
    int setConfExtensions(Map<String, String> dataMap);

    /**
     * 锁定或解锁会议。
     *
     * @param isLock true为锁定，false为解锁
     * @return 错误码
     */
    int lockConf(boolean isLock);

    /**
     * 举手或放下手。
     *
     * @param isRaise true为举手，false为放下
     * @return 错误码
     */
    int raiseHand(boolean isRaise);

    /**
     * 申请屏幕共享。
     *
     * @return 错误码
     */
    int applyScreenShare();

    /**
     * 核心会议接口--设置是否允许成员申请连麦。
     *
     * @param isAllow 是否允许
     * @return 错误码
     */
    int allowLinkMic(boolean isAllow);

    /**
     * 核心会议接口--通知应用数据
     *
     * @param dataInfo       数据信息
     * @param thirdPartyList 接收用户列表
     * @return 错误码
     */
    int notifyAppData(String dataInfo, List<ConfUserInfo> thirdPartyList);

    /**
     * 核心会议接口--打开所有成员摄像头。
     *
     * @param needAudio 是否需要开启麦克风
     * @param needVideo 是否需要开启摄像头
     * @return 错误码
     */
    @Deprecated
    int openAllRemoteCamera(boolean needAudio, boolean needVideo);

    /**
     * 核心会议接口--关闭准备模式。
     *
     * @return 错误码
     */
    int closePreparationMode();

    /**
     * 核心会议接口--切换观众观看状态。
     *
     * @return 错误码
     */
    int changeAudienceViewingState(boolean isAudienceViewingState);

    /**
     * 核心会议接口--切换等候室状态。
     *
     * @param inState 等候室状态
     * @return 错误码
     */
    int switchWaitingRoomState(int inState);

    /**
     * 开始转推会议直播
     */
    int startPushStream2CdnLiveCast(LiveCdnViewParam liveParam);

    /**
     * 关闭会议直播
     */
    int stopPushStream2CdnLiveCast(@LiveCdnViewParam.LiveCdnTaskMode int type, String confId);

    /**
     * 开始云录制
     */
    int startCloudRecord(String confId, LiveCdnViewParam liveParam);

    /**
     * 停止云录制
     */
    int stopCloudRecord(String confId);

    /**
     * 更新会议直播
     */
    int updatePushStream2CdnLiveCast(LiveCdnViewParam liveParam);

    /**
     * 核心会议接口--设置rtc参数
     *
     * @param keyValue rtc参数
     * @return 设置是否成功
     */
    int setRtcParamters(String keyValue);

    /**
     * 核心会议接口--向指定用户发送命令数据。
     *
     * @param confUserInfo 目标用户
     * @param commandData  命令数据
     * @return 错误码
     */
    int sendCommandData(ConfUserInfo confUserInfo, String commandData);
}
