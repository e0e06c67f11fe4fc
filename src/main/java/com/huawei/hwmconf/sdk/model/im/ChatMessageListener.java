package com.huawei.hwmconf.sdk.model.im;

import com.huawei.hwmsdk.model.result.AppNotifyInfo;

/**
 * Told by a chat strategy of what its channels receive: a channel whose messages are to be queried
 * again, an app notice, and a message (the SDK's or the IM client's own type).
 */
public interface ChatMessageListener {
    void onReQueryChatMessageNotify(String channelId);

    void onReceiveAppNotify(AppNotifyInfo info);

    <T> void onReceiveMessageNotify(T message);
}
