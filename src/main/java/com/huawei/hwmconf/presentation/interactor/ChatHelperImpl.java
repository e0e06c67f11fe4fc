package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.imchat.ChatMessageListener;
import com.huawei.imchat.ImChatManager;

import java.util.List;

/**
 * The chat part of the meeting screen: while the meeting runs, each new chat message shows at the
 * bottom of the screen, and the chat menu item counts the unread ones.
 */
public class ChatHelperImpl implements ChatHelper {
    private InMeetingView mInMeetingView;

    private final ChatMessageListener messageListener = new ChatMessageListener() {
        @Override
        public void onMsgUpdate(List<ChatMessage> messages, boolean isUpdateAll) {
        }

        @Override
        public void onMsgUpdate(ChatMessage chatMessage) {
            if (mInMeetingView != null) {
                mInMeetingView.setBottomChatText(chatMessage);
            }
        }

        @Override
        public void onQueryRtmMessageState(boolean isFinished, String targetUuid) {
        }

        @Override
        public void notifyUnReadCount(int unReadCount) {
            if (mInMeetingView != null) {
                mInMeetingView.setMessageNum(unReadCount);
            }
        }

        @Override
        public void onUnreadMessageUpdate(ChatMessage chatMessage) {
        }
    };

    public ChatHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    @Override
    public void addListener() {
        ImChatManager.getInstance().addMessageListener(messageListener);
    }

    @Override
    public void removeListener() {
        ImChatManager.getInstance().removeMessageListener(messageListener);
    }

    @Override
    public void destroy() {
        removeListener();
        mInMeetingView = null;
    }
}
