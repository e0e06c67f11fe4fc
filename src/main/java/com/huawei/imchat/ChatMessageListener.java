package com.huawei.imchat;

import com.huawei.hwmchat.model.ChatMessage;

import java.util.List;

/**
 * Told of the meeting chat's messages: the whole list, one new or changed message, the unread
 * count, and the state of a history query.
 */
public interface ChatMessageListener {
    void onMsgUpdate(List<ChatMessage> messages, boolean isUpdateAll);

    void onMsgUpdate(ChatMessage chatMessage);

    void onQueryRtmMessageState(boolean isFinished, String targetUuid);

    void notifyUnReadCount(int unReadCount);

    void onUnreadMessageUpdate(ChatMessage chatMessage);
}
