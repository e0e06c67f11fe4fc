package com.huawei.cloudservice.mediaserviceui.conference.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Objects;

import io.agora.rtm.RtmMessage;

/**
 * A row of the meeting chat: a chat message (its sender, the message as sent, JSON {from, type, message, role}, or
 * a command {type "cmd", cmd, content}), or a notice, or the list's load-more row; with its time (ms) and its
 * sending status (0 sent, 1 failed).
 */
public class MessageBean {
    /** Kinds of rows. */
    public static final int TYPE_MESSAGE = 0;

    public static final int TYPE_NOTICE = 1;

    private static final Gson GSON = new Gson();

    private final int viewType;

    private final String userId;

    private final boolean self;

    private final RtmMessage message;

    private ExMessage exMessage;

    private String messageStr;

    private String nickName;

    private long time;

    private int status = -1;

    private boolean noMore;

    /**
     * A notice (or another row of the kind) with its text.
     */
    public MessageBean(int viewType, String text) {
        this.viewType = viewType;
        this.userId = null;
        this.self = false;
        this.message = null;
        this.messageStr = text;
        this.time = System.currentTimeMillis();
    }

    /**
     * A chat message from the user; an empty user is the list's load-more row.
     */
    public MessageBean(String userId, RtmMessage message, boolean self) {
        this.viewType = TYPE_MESSAGE;
        this.userId = userId;
        this.self = self;
        this.message = message;
        if (message != null) {
            time = message.getServerReceivedTs();
            parse(message.getText());
        }
    }

    private void parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            exMessage = GSON.fromJson(text, ExMessage.class);
        } catch (JsonSyntaxException e) {
            exMessage = null;
        }
        if (exMessage == null) {
            messageStr = text;
            return;
        }
        messageStr = exMessage.message;
        nickName = exMessage.from;
    }

    public int getViewType() {
        return viewType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelf() {
        return self;
    }

    public RtmMessage getMessage() {
        return message;
    }

    public ExMessage getExMessage() {
        return exMessage;
    }

    /**
     * The message's kind as sent ("txt", "cmd"), or null.
     */
    public String getType() {
        return exMessage == null ? null : exMessage.type;
    }

    public String getMessageStr() {
        return messageStr;
    }

    public void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * The same message: same sender, time and text.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageBean)) {
            return false;
        }
        MessageBean that = (MessageBean) other;
        return viewType == that.viewType && time == that.time && TextUtils.equals(userId, that.userId)
            && TextUtils.equals(messageStr, that.messageStr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewType, userId, time, messageStr);
    }

    @Override
    public String toString() {
        return userId + "@" + time + ": " + messageStr;
    }

    /**
     * The message as sent.
     */
    public static class ExMessage {
        private String from;

        private String type;

        private String message;

        private int role;

        private String cmd;

        private Content content;

        public String getCmd() {
            return cmd;
        }

        public Content getContent() {
            return content;
        }

        public int getRole() {
            return role;
        }
    }

    /**
     * A command's content: the question it is about.
     */
    public static class Content {
        private String questionId;

        public String getQuestionId() {
            return questionId;
        }
    }
}
