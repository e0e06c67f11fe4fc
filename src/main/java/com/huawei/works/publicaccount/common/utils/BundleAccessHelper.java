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
        if (entity != null && last != null && android.text.TextUtils.equals(entity.conversationId, last.conversationId)) {
            last = entity;
        }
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

    /** The account's chat-list row exists (an empty one is made for an account that has none yet). */
    public static void ensureBundle(String pubsubId) {
        if (MsgSaveHelper.getConversation(pubsubId, "PUBSUB") == null) {
            ConversationEntity conversation = new ConversationEntity();
            conversation.conversationId = pubsubId;
            conversation.conversationType = "PUBSUB";
            conversation.conversationContent = "";
            com.huawei.works.publicaccount.manager.ConversationManager.getInstance().update(conversation);
        }
    }

    /** Keeps the account and updates its chat-list row. */
    public static void saveEntity(com.huawei.works.publicaccount.entity.PubsubEntity entity, boolean notify) {
        com.huawei.works.publicaccount.manager.PubsubManager.getInstance().savePubsub(entity);
        if (notify) {
            notifyPubsubUpdated(entity, false);
        }
    }

    public static void updatePubsub(com.huawei.works.publicaccount.entity.PubsubEntity entity) {
        notifyPubsubUpdated(entity, false);
    }

    /** The account whose chat is open ("" for none): its messages count as read as they come. */
    public static void setCurrentConversation(String pubsubId) {
        SpHelper.getInstance().putString("pubsub_current_conversation", pubsubId == null ? "" : pubsubId);
    }
}
