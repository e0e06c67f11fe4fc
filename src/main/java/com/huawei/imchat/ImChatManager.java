package com.huawei.imchat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.chat.message.ChatMessageMapper;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmconf.sdk.model.im.model.HWMChatMessageInfo;
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfIMType;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.PrivateUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-meeting chat client: the meeting's chat channels, the messages of the current meeting
 * (sent through the meeting engine, and received from it), their listeners and the unread count,
 * which is kept only while the chat page is closed.
 */
public final class ImChatManager {
    private static final ImChatManager INSTANCE = new ImChatManager();

    private static final Gson GSON = new Gson();

    private final List<ChatMessageListener> listeners = new CopyOnWriteArrayList<>();

    private final List<ChatMessage> messages = new ArrayList<>();

    private final ChatMessageMapper mapper = new ChatMessageMapper();

    private String messagesConfId;

    private boolean unreadEnabled = true;

    private int unreadCount;

    private ImChatManager() {
        HwmNativeEngine.get().addChatCallback(this::onMessageReceived);
    }

    public static ImChatManager getInstance() {
        return INSTANCE;
    }

    private static MeetingInfo meetingInfo() {
        return NativeSDK.getConfStateApi().getMeetingInfo();
    }

    public ConfIMType getCurrentImType() {
        MeetingInfo info = meetingInfo();
        return info == null ? null : info.getImType();
    }

    public boolean isConfChatReady() {
        return NativeSDK.getConfMgrApi().isInConf();
    }

    public String getOrgId() {
        MeetingInfo info = meetingInfo();
        return info == null ? null : info.getOrgId();
    }

    /**
     * The meeting's channel, where its members chat.
     */
    public String getConfGroupId() {
        MeetingInfo info = meetingInfo();
        return TextUtils.isEmpty(info.getImGroupId()) ? "conf-" + info.getConfId() : info.getImGroupId();
    }

    public String getChannelId() {
        return getConfGroupId();
    }

    /**
     * The waiting room's channel, where the hosts chat with those waiting.
     */
    public String getChatGroupId() {
        MeetingInfo info = meetingInfo();
        return TextUtils.isEmpty(info.getCimGroupId()) ? "waiting-" + info.getConfId() : info.getCimGroupId();
    }

    public String getWaitingRoomChannelId() {
        return getChatGroupId();
    }

    /**
     * The hosts' own channel.
     */
    public String getChannelGroupId() {
        return "hosts-" + meetingInfo().getConfId();
    }

    public void addMessageListener(ChatMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(ChatMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The messages of the current meeting, oldest first.
     */
    public synchronized List<ChatMessage> getChatMessages() {
        String confId = meetingInfo().getConfId();
        if (messagesConfId == null || !messagesConfId.equals(confId)) {
            messages.clear();
            unreadCount = 0;
            messagesConfId = confId;
        }
        return new ArrayList<>(messages);
    }

    /**
     * The unread messages of the current meeting (none yet in a meeting other than the last one's).
     */
    public synchronized int getUnreadCount() {
        getChatMessages();
        return unreadCount;
    }

    /**
     * Whether arriving messages count as unread: off while the chat page is open.
     */
    public synchronized void setUnreadEnabled(boolean enabled) {
        unreadEnabled = enabled;
        if (!enabled) {
            unreadCount = 0;
        }
    }

    /**
     * Sends the message to everyone, or privately to the one user of its options, and lists it.
     */
    public void sendMessage(HWMSendChatMsgInfo sendInfo, ChatItem target) {
        ConfMessageInfo msgInfo = sendInfo.getMsgInfo();
        AttendeeInfo self = NativeSDK.getConfStateApi().getAttendeeByUserId(
                NativeSDK.getConfStateApi().getSelfConstantInfo().getUserId());
        if (TextUtils.isEmpty(msgInfo.getClientMsgId())) {
            msgInfo.setClientMsgId(UUID.randomUUID().toString());
        }
        if (self != null) {
            msgInfo.setSenderName(self.getName()).setSenderUserUuid(self.getUserUuid());
        }
        String toUuid = null;
        if (msgInfo.getOptions().getIsPrivate()) {
            PrivateUserInfo receiver = msgInfo.getOptions().getPrivateUserInfos().get(0);
            toUuid = receiver.getPriviteUserUuid();
        }
        ChatMessage message = mapper.buildSentMessage(sendInfo, getOrgId(), getOrgId(), target);
        JsonObject sent = HwmNativeEngine.get().sendChatMessage(msgInfo.getChannelId(), msgInfo.getContent(), toUuid);
        // 0 sent, 1 failed (the list offers to resend it)
        message.setStatus(sent == null ? 1 : 0);
        synchronized (this) {
            getChatMessages();
            messages.add(message);
        }
        List<ChatMessage> all = getChatMessages();
        for (ChatMessageListener listener : listeners) {
            // the list grows (the chat page), and the one new message (the bullet screen)
            listener.onMsgUpdate(all, false);
            listener.onMsgUpdate(message);
        }
    }

    /**
     * Sends a failed message again; it replaces its failed copy in the list.
     */
    public void resendMessage(HWMSendChatMsgInfo sendInfo, ChatItem target) {
        synchronized (this) {
            messages.removeIf(m -> sendInfo.getMsgInfo().getClientMsgId() != null
                    && sendInfo.getMsgInfo().getClientMsgId().equals(m.getClientMsgId()));
        }
        sendMessage(sendInfo, target);
        List<ChatMessage> all = getChatMessages();
        for (ChatMessageListener listener : listeners) {
            listener.onMsgUpdate(all, true);
        }
    }

    private void onMessageReceived(JsonObject received) {
        JsonObject json = new JsonObject();
        json.add("msgId", received.get("msgId"));
        json.add("serverSendTime", received.get("time"));
        json.add("channelId", received.get("channelId"));
        json.add("content", received.get("content"));
        json.add("senderName", received.get("senderName"));
        json.add("senderUserUuid", received.get("senderUuid"));
        JsonObject options = new JsonObject();
        options.addProperty("isPrivate", received.has("toUuid") && !received.get("toUuid").isJsonNull());
        json.add("options", options);
        HWMChatMessageInfo info = GSON.fromJson(json, HWMChatMessageInfo.class);
        ChatMessage message = mapper.convertChatMessage(info, NativeSDK.getConfStateApi().getAttendeeList(), getOrgId());
        int unread;
        synchronized (this) {
            getChatMessages();
            messages.add(message);
            unread = unreadEnabled ? ++unreadCount : unreadCount;
        }
        List<ChatMessage> all = getChatMessages();
        for (ChatMessageListener listener : listeners) {
            listener.onMsgUpdate(all, false);
            listener.onMsgUpdate(message);
            listener.notifyUnReadCount(unread);
        }
    }
}
