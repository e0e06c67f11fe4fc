package com.huawei.works.publicaccount.common.utils;

import android.text.TextUtils;

import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.manager.ConversationManager;

/**
 * Reads the public accounts' conversations for the IM chat list.
 */
public class MsgStoreHelper {
    /**
     * The most recent conversation, leaving out the account given (none when it is "").
     */
    public static ConversationEntity getLastConversation(String exceptId) {
        ConversationEntity last = null;
        for (ConversationEntity entity : ConversationManager.getInstance().queryAll()) {
            if (!TextUtils.isEmpty(exceptId) && exceptId.equals(entity.conversationId)) {
                continue;
            }
            if (last == null || String.valueOf(entity.conversationTime).compareTo(String.valueOf(last.conversationTime)) > 0) {
                last = entity;
            }
        }
        return last;
    }
}
