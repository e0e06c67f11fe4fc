package com.huawei.hwmchat.util;

import com.huawei.hwmchat.model.ChatItem;

/**
 * Tells a chat target that is a person from the placeholders (nobody -1, everyone -2, the whole
 * waiting room -3, by user id).
 */
public class PrivateChatUtil {
    private static final int NONE_USER_ID = -1;

    public static boolean isUserTarget(ChatItem target) {
        return target != null && target.getUserId() >= 0;
    }

    /**
     * No target, or the "select someone" placeholder: nothing can be sent to it.
     */
    public static boolean isInvalidTarget(ChatItem target) {
        return target == null || target.getUserId() == NONE_USER_ID;
    }

    /**
     * A placeholder's label shows alone; a person's name leaves room for the private mark.
     */
    public static boolean needsWideName(ChatItem target) {
        return !isUserTarget(target);
    }
}
