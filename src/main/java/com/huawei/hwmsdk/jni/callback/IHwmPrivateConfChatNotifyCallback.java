package com.huawei.hwmsdk.jni.callback;

import com.huawei.imsdk.msg.data.ChatInfo;
import com.huawei.imsdk.msg.rtm.QueryChannelRtmMessageAck;

/**
 * Told of the meeting chat's IM client: its sign-in and what its channels receive.
 */
public interface IHwmPrivateConfChatNotifyCallback {
    void onLoginSuccess();

    void onLoginError(int errorCode, String errorMsg);

    void onReLoginSuccess(long callId);

    void onReceiveRtmMessage(QueryChannelRtmMessageAck rtmMessageAck);

    void onReceiveTextMessage(ChatInfo chatInfo);

    void onQueryRtmMessageFailed(int resultState, String message);
}
