package com.huawei.hwmsdk.model.result;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's answer to a chat history query: the channel's messages asked for, oldest first.
 */
public class QueryChatMessageResultInfo {
    private List<ConfMessageInfo> messageList = new ArrayList<>();

    public List<ConfMessageInfo> getMessageList() {
        return messageList;
    }
}
