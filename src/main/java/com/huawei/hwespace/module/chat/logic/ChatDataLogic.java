package com.huawei.hwespace.module.chat.logic;

import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.msghandler.json.welink.CardJsonBody;
import com.huawei.im.esdk.stub.ImServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A chat's messages (with a person, or a group's) as the chat page shows them: the history stored on the device (a page of the latest first,
 * older pages on demand), the messages sent and those the IM server delivers while the page is open.
 */
public class ChatDataLogic implements ImServer.MessageListener {
    /** How many messages a page of history holds. */
    static final int PAGE = 20;

    /** The type of a chat with one person (any other is a group's). */
    static final int SINGLE = 1;

    /** The ids of the messages sent (numbers, as the IM's message ids are). */
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final String self;

    private final String chatId;

    private final int chatType;

    private final List<InstantMessage> messages = new ArrayList<>();

    private final List<InstantMessage> pending = new ArrayList<>();

    private boolean historyEnd;

    private HistoryListener historyListener;

    private MessageListener messageListener;

    private StateListener stateListener;

    public ChatDataLogic(String self, String chatId, int chatType) {
        this.self = self;
        this.chatId = chatId;
        this.chatType = chatType;
        ImServer.getInstance().addListener(this);
    }

    public String getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public void registerHistoryListener(HistoryListener listener) {
        historyListener = listener;
    }

    public void registerMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void registerStateListener(StateListener listener) {
        stateListener = listener;
    }

    /** The page is gone: no more deliveries. */
    public void release() {
        ImServer.getInstance().removeListener(this);
    }

    /** Empties the list shown. */
    public synchronized void initMessageList() {
        messages.clear();
    }

    /** Takes the messages delivered before the list was shown into it. */
    public synchronized void loadMessages() {
        addHistory(pending);
        pending.clear();
    }

    public synchronized List<InstantMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    /** Adds messages to the list (those it holds already are skipped), oldest first. */
    public synchronized void addHistory(List<InstantMessage> history) {
        for (InstantMessage message : history) {
            if (indexOf(message.getMessageId()) < 0) {
                messages.add(message);
            }
        }
        messages.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
    }

    /** Adds older messages a history query found; end: none older are left. */
    public synchronized void addEarlierHistory(List<InstantMessage> history, boolean end) {
        addHistory(history);
        historyEnd = end;
    }

    public synchronized boolean isHistoryEnd() {
        return historyEnd;
    }

    public synchronized InstantMessage getEarliestMessage() {
        return messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * Reads the latest page of the chat's stored messages (containing the keyword; count 0 is a page) in the
     * background and hands it to the history listener.
     */
    public void loadFirstHistory(String keyword, int count) {
        ConcurrentExecutor.getInstance().execute(() -> {
            List<InstantMessage> found = history(keyword, count <= 0 ? PAGE : count, null);
            if (historyListener != null) {
                historyListener.onGetHistoryForFirst(found);
            }
        });
    }

    /** The page of stored messages before the earliest one shown, or an empty list when there are none. */
    public List<InstantMessage> loadEarlierHistory() {
        return history("", PAGE, getEarliestMessage());
    }

    private List<InstantMessage> history(String keyword, int count, InstantMessage anchor) {
        List<InstantMessage> all = new ArrayList<>();
        for (InstantMessage message : query(self, chatId, chatType)) {
            if ((anchor == null || message.getTime() < anchor.getTime())
                    && (keyword == null || message.getContent() == null || message.getContent().contains(keyword))) {
                all.add(message);
            }
        }
        synchronized (this) {
            historyEnd = all.size() <= count;
        }
        return new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
    }

    /** The messages stored of the chat (a group's, or the one with the person), oldest first. */
    static List<InstantMessage> query(String self, String chatId, int chatType) {
        return chatType == SINGLE ? InstantMessageDao.queryChat(self, chatId) : InstantMessageDao.queryGroupChat(chatId);
    }

    /** Sends a text to the chat: it is stored, shown and delivered. */
    public InstantMessage sendText(String text) {
        InstantMessage message = new InstantMessage(String.valueOf(NEXT_ID.incrementAndGet()), self, chatId, text,
                System.currentTimeMillis());
        ImServer.getInstance().send(message);
        if (stateListener != null) {
            stateListener.onMessageSent(message);
        }
        return message;
    }

    /** Sends a card to the chat with toId (a person, or a group): it is stored and delivered, showing its text. */
    public static InstantMessage sendCard(String self, String toId, String text, CardJsonBody card) {
        InstantMessage message = new InstantMessage(String.valueOf(NEXT_ID.incrementAndGet()), self, toId, text,
                System.currentTimeMillis());
        message.setJsonBody(card);
        ImServer.getInstance().send(message);
        return message;
    }

    @Override
    public void onMessage(InstantMessage message) {
        boolean mine = chatType == SINGLE ? chatId.equals(message.getFromId()) && self.equals(message.getToId())
                || self.equals(message.getFromId()) && chatId.equals(message.getToId()) : chatId.equals(message.getToId());
        if (!mine) {
            return;
        }
        synchronized (this) {
            if (messageListener == null) {
                pending.add(message);
                return;
            }
            addHistory(java.util.Collections.singletonList(message));
        }
        messageListener.onMessageReceived(message);
    }

    /** Told the first page of the chat's history. */
    public interface HistoryListener {
        void onGetHistoryForFirst(List<InstantMessage> messages);
    }

    /** Told each message of the chat delivered while the page is open. */
    public interface MessageListener {
        void onMessageReceived(InstantMessage message);
    }

    /** Told when a message of the page was sent. */
    public interface StateListener {
        void onMessageSent(InstantMessage message);
    }

    private int indexOf(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId().equals(messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A row of the chat: a message (or a prompt) and what kind of row it is.
     */
    public static class ListItem {
        public final InstantMessage message;

        public final ItemType type;

        public Object data;

        public ListItem(InstantMessage message, ItemType type) {
            this.message = message;
            this.type = type;
        }

        /** The row of a text message: sent when the account sent it, else received. */
        public static ListItem ofText(InstantMessage message, String self) {
            return new ListItem(message, self.equals(message.getFromId()) ? ItemType.MsgSendText : ItemType.MsgRecvText);
        }

        public enum ItemType {
            MsgGroupBulletinChange, MsgGroupZoneNotice, PromptNormal, PromptWithdraw, PromptGroupInviteJoin,
            PromptGroupAdminChange, PromptGroupManagerChange, PromptUnread, PromptDate, PromptGroup,
            MsgRedPacketNotice, MsgGroupVoteNotice, MsgTeamModifyNameNotice, MsgDiscussionUpgradeNotice,
            PromptAccountFailure, PromptAccountNoPermission, MsgGroupShowHisSwitchForOwner,
            MsgDiscussionModifyNameNotice, MsgSendText, MsgRecvText, MsgSendCmdOpr, MsgRecvCmdOpr, MsgSendAudio,
            MsgRecvAudio, MsgSendVideo, MsgRecvVideo, MsgSendFile, MsgRecvFile, MsgSendImageFile, MsgRecvImageFile,
            MsgSendImage, MsgRecvImage, MsgSendCard, MsgRecvCard, MsgSendMail, MsgRecvMail, MsgSendLiveCard,
            MsgRecvLiveCard, MsgTopicNewSend, MsgTopicNewRecv, NoAbilityRecv, NoAbilitySend, MsgSendCloud,
            MsgRecvCloud, MsgSendCloudImage, MsgRecvCloudImage, MsgSendRedPacket, MsgRecvRedPacket,
            Msg3rdSystemSend, Msg3rdSystemRecv, Msg3rdSystem, MsgMergeSend, MsgMergeRecv, MsgWeCodeSend,
            MsgWeCodeRecv, MsgSendImageText, MsgRecvImageText, MsgTopicReplySend, MsgTopicReplyRecv, MsgReplySend,
            MsgReplyRecv, MsgSendCallLog, MsgRecvCallLog, MsgSendBusinessCard, MsgRecvBusinessCard,
            MsgSendConferenceCard, MsgRecvConferenceCard, MsgSendCustomCard, MsgRecvCustomCard,
            MsgSendShareLocationCard, MsgRecvShareLocationCard, MSG_SEND_SOLITAIRE_CARD, MSG_RECV_SOLITAIRE_CARD,
            MSG_SEND_TEMPLATE_CARD, MSG_RECV_TEMPLATE_CARD
        }
    }
}
