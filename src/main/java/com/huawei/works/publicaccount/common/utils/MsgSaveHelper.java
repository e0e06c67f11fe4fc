package com.huawei.works.publicaccount.common.utils;

import android.text.TextUtils;

import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.manager.ConversationManager;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.PubsubManager;

import org.json.JSONObject;

/**
 * Stores an incoming public-account message and brings its account's chat-list row up to date.
 */
public class MsgSaveHelper {
    public static ConversationEntity getConversation(String conversationId, String type) {
        for (ConversationEntity entity : ConversationManager.getInstance().queryAll()) {
            if (conversationId.equals(entity.conversationId)
                    && (entity.conversationType == null || entity.conversationType.equals(type))) {
                return entity;
            }
        }
        return null;
    }

    public static void setConversationTop(ConversationEntity entity, boolean top) {
        entity.isTop = top;
        ConversationManager.getInstance().update(entity);
    }

    public static void saveMessage(String pubsubId, JSONObject body) {
        String time = body.optString("CreateTime");
        saveMessage(pubsubId, body, TextUtils.isEmpty(time) ? System.currentTimeMillis() : Long.parseLong(time));
    }

    /** Stores the message as sent at the time given (ms). */
    public static void saveMessage(String pubsubId, JSONObject body, long sendTime) {
        MsgEntity msg = new MsgEntity();
        msg.msgId = body.optString("messageId", body.optString("MsgId"));
        msg.packetId = body.optString("MsgId");
        msg.conversationId = pubsubId;
        msg.conversationType = "PUBSUB";
        msg.msgSender = body.optString("msgSender", pubsubId);
        msg.msgType = messageTypeOf(body);
        msg.msgContent = body.toString();
        msg.msgSendTime = String.valueOf(sendTime);
        msg.msgReadState = "UNREAD";
        ImageLoader.getInstance().saveMsg(msg);

        ConversationEntity conversation = getConversation(pubsubId, "PUBSUB");
        if (conversation == null) {
            conversation = new ConversationEntity();
            conversation.conversationId = pubsubId;
            conversation.conversationType = "PUBSUB";
        }
        PubsubEntity pubsub = PubsubManager.getInstance().getPubsub(pubsubId);
        if (pubsub != null) {
            conversation.conversationName = pubsub.getPubsubName();
            conversation.conversationIconUrl = pubsub.iconUrl;
        }
        conversation.conversationContent = CommonUtils.getConversationContent(msg);
        conversation.conversationTime = msg.msgSendTime;
        conversation.updateUnreadNum(conversation.unreadCount + 1);
        ConversationManager.getInstance().update(conversation);
        msg.handlerMsgType = com.huawei.works.publicaccount.observe.MsgObservable.HandlerMsgType.NEW_MSG;
        com.huawei.works.publicaccount.observe.MsgEventDispatcher.getInstance().notifyObservers(msg);
    }

    private static String messageTypeOf(JSONObject body) {
        return body.optString("MsgType", "text");
    }
    /** Puts the row on top of the chat list or takes it off; true once stored. */
    public static boolean setTop(ConversationEntity entity, boolean top) {
        if (entity == null) {
            return false;
        }
        setConversationTop(entity, top);
        return true;
    }

    /** The account's chat-list row shows its newest message and its unread count. */
    public static void updateConversation(String pubsubId) {
        ConversationEntity conversation = getConversation(pubsubId, "PUBSUB");
        if (conversation == null) {
            return;
        }
        MsgEntity last = ImageLoader.getInstance().queryLastMsg(pubsubId);
        conversation.conversationContent = last == null ? "" : CommonUtils.getConversationContent(last);
        conversation.conversationTime = last == null ? conversation.conversationTime : last.msgSendTime;
        conversation.updateUnreadNum(ImageLoader.getInstance().queryUnreadCount(pubsubId));
        ConversationManager.getInstance().update(conversation);
    }
}
