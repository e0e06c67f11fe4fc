package com.huawei.imchat;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfIMType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * The in-meeting chat client: the meeting's chat channels and whether unread messages are counted.
 */
public final class ImChatManager {
    private static final ImChatManager INSTANCE = new ImChatManager();

    private boolean unreadEnabled = true;

    private ImChatManager() {
    }

    public static ImChatManager getInstance() {
        return INSTANCE;
    }

    public ConfIMType getCurrentImType() {
        MeetingInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        return info == null ? null : info.getImType();
    }

    /**
     * Whether arriving messages count as unread: off while the chat page is open.
     */
    public synchronized void setUnreadEnabled(boolean enabled) {
        unreadEnabled = enabled;
    }
}
