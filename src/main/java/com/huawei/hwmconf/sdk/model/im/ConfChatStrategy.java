package com.huawei.hwmconf.sdk.model.im;

import com.huawei.hwmconf.sdk.model.im.model.GroupInfo;
import com.huawei.hwmconf.sdk.model.im.model.HWMQueryChatMsgInfo;
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.List;

/**
 * One IM backend of the meeting chat (the meeting SDK's own, or the IM client's): joins and leaves
 * the meeting's channels, sends and queries their messages.
 */
public interface ConfChatStrategy {
    void joinChatChannel(MeetingInfo meetingInfo);

    void joinChatChannel(WaitingRoomDynamicInfo waitingRoomDynamicInfo);

    void joinWaitingRoomChannel(WaitingRoomInfo waitingRoomInfo);

    void joinBroadcastChannel(ConfInfoInBreakoutConf confInfoInBreakoutConf);

    void onLeaveAllChannel();

    void onLeaveBroadcastChannel();

    void setSenderName(String name);

    void setConfChatListener(ChatMessageListener listener);

    void queryChatMessage(HWMQueryChatMsgInfo queryChatMsgInfo, IMCallback callback);

    HWMSendChatMsgInfo sendChatMessage(HWMSendChatMsgInfo msgInfo, IMCallback callback);

    HWMSendChatMsgInfo resendChatMessage(HWMSendChatMsgInfo msgInfo, IMCallback callback);

    long getChannelLastMsgId(String channelId);

    List<GroupInfo> getChannelInfoMap();
}
