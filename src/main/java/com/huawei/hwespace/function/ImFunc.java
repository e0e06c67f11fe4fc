package com.huawei.hwespace.function;

import com.google.gson.Gson;
import com.huawei.im.esdk.contacts.group.ConstGroupManager;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM's messages on the device: deleting them from a chat, and a chat's latest message; a group's members.
 */
public class ImFunc {
    private static final ImFunc INSTANCE = new ImFunc();

    public static ImFunc getInstance() {
        return INSTANCE;
    }

    /** Deletes the messages from the device's message table (chatType 2, 3: a group chat). */
    public void deleteMessages(List<InstantMessage> messages, String chatId, int chatType) {
        List<String> ids = new ArrayList<>();
        for (InstantMessage message : messages) {
            ids.add(message.getMessageId());
        }
        InstantMessageDao.delete(ids);
    }

    /**
     * The accounts of the group's members on the IM server, as a JSON array (method://welink.im/queryGroupMember);
     * "[]" for a group the server does not know.
     */
    public static String queryGroupMember(String groupId, String groupType, String owner) {
        return new Gson().toJson(ConstGroupManager.getInstance().findMembers(groupId));
    }

    /** The chat's latest message on the device, or null for none. */
    public InstantMessage getLastMessage(String chatId, int chatType) {
        List<InstantMessage> messages = chatType == 2 || chatType == 3 ? InstantMessageDao.queryGroupChat(chatId)
                : InstantMessageDao.queryChat(LoginManager.getInstance().getUserName(), chatId);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
