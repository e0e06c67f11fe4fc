package com.huawei.hwmchat.util;

import com.huawei.hwmchat.model.ChatItem;

/**
 * Whether a chat target is a meeting member rather than one of the placeholders.
 */
public class ChatItemUtil {
    public static boolean isAttendee(ChatItem item) {
        return PrivateChatUtil.isUserTarget(item);
    }
}
