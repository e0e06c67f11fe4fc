package com.huawei.hwespace.module.chat.logic;

import com.huawei.im.esdk.common.eventbus.EventBusHelper;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A history query of the messages stored on the device.
 */
public class LocalHistoryQuery extends HistoryQuery {
    @Override
    public void run() {
        List<InstantMessage> found = new ArrayList<>();
        for (InstantMessage message : ChatDataLogic.query(LoginManager.getInstance().getUserName(), chatId, chatType)) {
            boolean before = anchor == null || message.getTime() < anchor.getTime()
                    || includeAnchor && message.getMessageId().equals(anchor.getMessageId());
            if (before && (keyword == null || keyword.isEmpty()
                    || message.getContent() != null && message.getContent().contains(keyword))) {
                found.add(message);
            }
        }
        end = count < 0 || found.size() <= count;
        result = count < 0 ? found : new ArrayList<>(found.subList(Math.max(0, found.size() - count), found.size()));
        EventBusHelper.getInstance().post(this);
    }
}
