/*
 * Receives session-level conference events: the join result, leaving, automatic rejoin, user-list
 * changes, sharing state, SDK and websocket state transitions, network quality, media readiness
 * and token expiry. onStateChange and onWsStateChange pass both the old and the new state, so a
 * listener can act on the transition itself. User events arrive as lists of ConfUserInfo, and the
 * only constant the interface declares is CONF_NOTIFY_UPDATE_USER.
 */
package com.huawei.cloudservice.mediasdk.conference.api;

import com.huawei.cloudservice.mediasdk.capability.bean.ShareStateInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;

import java.util.List;

/**
 * Fields in an interface are implicitly public static final, so CONF_NOTIFY_UPDATE_USER is a
 * compile-time constant that gets inlined into the code that uses it. Changing its value therefore
 * requires recompiling those callers. Every implementer must still provide the deprecated members,
 * such as the String overload of onNetworkQuality, onWhiteboardInternalError,
 * onShowSmallVideoScreen and onNotifyAppData, because none of them has a default body.
 */
public interface ConferenceListener {
    /**
     * 有人员的列表变化
     */
    int CONF_NOTIFY_UPDATE_USER = 1;

    /**
     * 核心会议接口--用户入会的结果消息
     *
     * @param reason              错误码
     * @param userInfo            用户信息
     * @param conferenceStateInfo 会议状态信息
     */
    void onJoinConf(int reason, ConfUserInfo userInfo, ConferenceStateInfo conferenceStateInfo);

    /**
     * 用户离会消息
     */
    void onLeaveConf(int reason);

    /**
     * 自动重连成功消息
     */
    void onReJoinConfSuccess();

    /**
     * 连麦消息
     */
    void onLinkMic(int type, ConfUserInfo userInfo);

    /**
     * 核心会议接口--会议信息更新的消息
     */
    void onUpdateConf();

    /**
     * 旁听人数变化消息
     */
    void onConfAudienceNumberChanged(int audienceNum);

    /**
     * 延长会议消息
     *
     * @param extendMinutes 延长的分钟数
     * @param leftMinutes   剩余的分钟数
     */
    void onExtendConference(int extendMinutes, int leftMinutes);
    /**
     * 用户网络质量发生变化时触发
     */
    void onNetworkQuality(ConfUserInfo confUserInfo, int txQuality, int rxQuality);

    /**
     * 用户网络质量发生变化时触发
     */
    @Deprecated
    void onNetworkQuality(String notifyStr, int needaudio, int needvideo);

    /**
     * SDK会议状态更新的消息
     *
     * @param oldState 老的状态
     * @param newState 新的状态
     */
    void onStateChange(int oldState, int newState);

    /**
     * Ws通道状态通知消息
     *
     * @param oldState 老的状态
     * @param newState 新的状态
     */
    void onWsStateChange(int oldState, int newState);

    /**
     * 会议共享状态更新的消息
     */
    void onShareState(ShareStateInfo shareStateInfo);

    /**
     * 会议共享方切换的消息
     */
    void onShareSwitched(ShareStateInfo shareStateInfo);

    /**
     * 与会者加入广播消息
     */
    void onUserJoined(List<ConfUserInfo> userinfolist, boolean dataType);

    /**
     * 与会者昵称变化
     */
    void onUserNameChange(List<ConfUserInfo> userinfolist);

    /**
     * 与会者离开广播消息
     */
    void onUserLeave(List<ConfUserInfo> userinfolist);

    /**
     * 与会者被踢出广播消息
     */
    void onUserKickOut(List<ConfUserInfo> userinfolist);

    /**
     * 与会者信息更新消息
     */
    void onUserUpdate(List<ConfUserInfo> userInfoList);

    /**
     * 与会者举手消息
     */
    void onUserHandsUp(List<ConfUserInfo> userInfoList);

    /**
     * 用户离开等候室消息
     */
    void onUserLeaveWaitingRoom();

    /**
     * 会控操作，收到用户媒体状态变化
     */
    void onChangeMediaState(int operType, int state);

    /**
     * 白板内部错误回调
     */
    @Deprecated
    void onWhiteboardInternalError(int errCode);

    /**
     * 显示小窗视频回调
     */
    @Deprecated
    void onShowSmallVideoScreen(boolean isShow);

    /**
     * 应用数据通知
     *
     * @param appData 应用数据
     */
    @Deprecated
    void onNotifyAppData(String appData);

    /**
     * 会议通知回调
     */
    void onNotify(int notifyType);

    /**
     * 媒体提供方变化回调
     */
    void onMediaProviderChanged();

    /**
     * 能力就绪回调
     */
    void onMediaAbilityReady();

    /**
     * Token错误回调
     */
    void onTokenError();

    /**
     * Token即将过期回调
     */
    void onTokenWillExpire(String token);
}
