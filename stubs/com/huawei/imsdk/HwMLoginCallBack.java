// Stand-in for the meeting IM SDK: what its client tells of its sign-in and of what reaches it.
package com.huawei.imsdk;

import com.huawei.imsdk.msg.appnotify.AppNotify;
import com.huawei.imsdk.msg.data.ChatInfo;
import com.huawei.imsdk.msg.data.DeviceInfo;
import com.huawei.imsdk.msg.rtm.QueryChannelRtmMessageAck;

public interface HwMLoginCallBack {
    void onLoginSuccess();

    void onLoginError(int errorCode, String reason);

    void onReceiveTextMessage(ChatInfo chatInfo);

    void onReceiveKickoutNotify(DeviceInfo deviceInfo, long roomId, int reason);

    void onReLoginSuccess(long loginver);

    void onReLoginFail(int error, String reason);

    void onReceiveAppNotify(AppNotify appNotify);

    void onReceiveRtmMessage(QueryChannelRtmMessageAck ack);

    void onQueryRtmMessageFailed(int code, String desc);
}
