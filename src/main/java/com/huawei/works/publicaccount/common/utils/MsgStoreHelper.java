package com.huawei.works.publicaccount.common.utils;

import com.huawei.works.publicaccount.observe.MsgObservable;
import com.huawei.works.publicaccount.observe.MsgEventDispatcher;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.entity.MsgEntity;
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

    /** Stores the changed message and tells the open chat. */
    public static void updateMessage(MsgEntity msg) {
        ImageLoader.getInstance().saveMsg(msg);
        msg.handlerMsgType = MsgObservable.HandlerMsgType.UPDATE_MSG;
        MsgEventDispatcher.getInstance().dispatch(msg);
    }

    /**
     * A message of the account arrived: it has messages now, so no welcome message is asked for it.
     */
    public static void handleIncomingMessage(String pubsubId, String content) {
        SpHelper.getInstance().putLong(pubsubId + "get_load_welcome_message", 1L);
    }

    /** Forgets the account's messages and its chat-list row (the user no longer follows it). */
    public static void clearPubsubData(String pubsubId) {
        ImageLoader.getInstance().deleteMessages(pubsubId);
        ConversationManager.getInstance().delete(pubsubId);
        BundleAccessHelper.notifyConversationUpdated(null);
    }
}
