package com.huawei.works.publicaccount.common.utils;

import com.google.gson.Gson;
import com.huawei.works.publicaccount.entity.ConversationEntity;

/**
 * Hands the public accounts' summary row to the IM chat list, which reads it from the module's
 * preferences under "pubsub_last_conversation".
 */
public class BundleAccessHelper {
    public static void updateLastConversation(ConversationEntity entity) {
        SpHelper.getInstance().putString("pubsub_last_conversation", new Gson().toJson(entity));
    }

    public static void clearLastConversation() {
        SpHelper.getInstance().putString("pubsub_last_conversation", "");
    }

    /** The account's row on the IM chat list changed. */
    public static void notifyConversationUpdated(ConversationEntity entity) {
        ConversationEntity last = MsgStoreHelper.getLastConversation("");
        if (last != null) {
            updateLastConversation(last);
        } else {
            clearLastConversation();
        }
    }

    /** The account changed (top, VIP); its chat-list row is rebuilt from the stored conversation. */
    public static void notifyPubsubUpdated(com.huawei.works.publicaccount.entity.PubsubEntity entity, boolean removed) {
        ConversationEntity conversation = MsgSaveHelper.getConversation(entity.pubsubId, "PUBSUB");
        if (conversation != null) {
            conversation.isTop = entity.isTop;
            conversation.msgType = entity.isVip() ? 1 : 0;
            notifyConversationUpdated(conversation);
        }
    }

    public static void updateConversationOnIMList(ConversationEntity entity) {
        notifyConversationUpdated(entity);
    }

    /** The account's row has no message left (msgType 0 plain, 1 pushed to the chat list). */
    public static void refreshEmptyConversation(ConversationEntity entity, int msgType) {
        entity.msgType = msgType;
        notifyConversationUpdated(entity);
    }

    public static void refreshMsgOnIMListIfVipChanged(com.huawei.works.publicaccount.entity.PubsubEntity entity,
            boolean changed) {
        notifyPubsubUpdated(entity, false);
    }

    /** The account's do-not-disturb setting changed. */
    public static void refreshNotDisturb(String pubsubId) {
        notifyConversationUpdated(MsgSaveHelper.getConversation(pubsubId, "PUBSUB"));
    }
}
