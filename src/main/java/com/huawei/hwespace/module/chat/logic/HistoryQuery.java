package com.huawei.hwespace.module.chat.logic;

import com.huawei.im.esdk.data.entity.InstantMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A query of a chat's history: the messages before (or from) an anchor message, containing a keyword, at most
 * count of them (-1: all). Run, it posts itself with what it found on the event bus.
 */
public abstract class HistoryQuery implements Runnable {
    protected String chatId;

    protected int chatType;

    protected int count = -1;

    protected String keyword = "";

    protected InstantMessage anchor;

    protected boolean includeAnchor;

    protected boolean fromServer;

    protected List<InstantMessage> result = new ArrayList<>();

    protected boolean end;

    public HistoryQuery setChatId(String chatId) {
        this.chatId = chatId;
        return this;
    }

    public HistoryQuery setChatType(int chatType) {
        this.chatType = chatType;
        return this;
    }

    public HistoryQuery setCount(int count) {
        this.count = count;
        return this;
    }

    public HistoryQuery setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public HistoryQuery setAnchor(InstantMessage anchor) {
        this.anchor = anchor;
        return this;
    }

    public HistoryQuery setIncludeAnchor(boolean includeAnchor) {
        this.includeAnchor = includeAnchor;
        return this;
    }

    public HistoryQuery setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
        return this;
    }

    public String getChatId() {
        return chatId;
    }

    /** The messages found, oldest first. */
    public List<InstantMessage> getResult() {
        return result;
    }

    /** Whether no older messages are left. */
    public boolean isEnd() {
        return end;
    }
}
