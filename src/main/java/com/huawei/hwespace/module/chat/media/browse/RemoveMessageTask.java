/*
 * Deletes a list of chat messages when run, through ImFunc, using the chat id and type the
 * constructor stored. For chat types 2 and 3 it also updates the group last-date record with the
 * time of the message that getLastMessage returns after the deletion.
 */
package com.huawei.hwespace.module.chat.media.browse;

import com.huawei.espacebundlesdk.service.uri.group.GroupLastDateHandler;
import com.huawei.hwespace.function.ImFunc;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

public class RemoveMessageTask implements Runnable {
    private List<InstantMessage> messages;
    private String chatId;
    private int chatType;

    public RemoveMessageTask(List<InstantMessage> messages, String chatId, int chatType) {
        if (RedirectProxy.redirect("RemoveMessageTask(java.util.List,java.lang.String,int)",
                new Object[]{messages, chatId, new Integer(chatType)}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_RemoveMessageTask$PatchRedirect).isSupport) {
            return;
        }
        this.messages = messages;
        this.chatId = chatId;
        this.chatType = chatType;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_RemoveMessageTask$PatchRedirect).isSupport) {
            return;
        }
        ImFunc.getInstance().deleteMessages(messages, chatId, chatType);

        // getLastMessage is called only after deleteMessages has returned, and a null result
        // leaves the last-date record untouched.
        if (2 == chatType || 3 == chatType) {
            InstantMessage instantMessage = ImFunc.getInstance().getLastMessage(chatId, chatType);
            if (instantMessage != null) {
                GroupLastDateHandler.getInstance().update(chatId, instantMessage.getTime());
            }
        }
    }
}
