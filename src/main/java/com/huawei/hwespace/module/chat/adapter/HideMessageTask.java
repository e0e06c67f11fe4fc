/*
 * Writes a hidden status for one message to storage off the click thread. run puts
 * TRANSFORM_STATUS = 2 in a one-entry map and hands it, with the message id, to
 * InstantMessageDao.updateByMessageId. MessagePopupClickListener sets the same status on the
 * in-memory message before queuing this task on ConcurrentExecutor.
 */
package com.huawei.hwespace.module.chat.adapter;

import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.HashMap;
import java.util.Map;

public class HideMessageTask implements Runnable {
    final MessagePopupClickListener outer;

    final InstantMessage message;

    HideMessageTask(MessagePopupClickListener outer, InstantMessage message) {
        this.outer = outer;
        this.message = message;
        RedirectProxy.redirect("ChatAdapter$51$1(com.huawei.hwespace.module.chat.adapter.ChatAdapter$51,com.huawei.im.esdk.data.entity.InstantMessage)",
                new Object[]{outer, message}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$51$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$51$1$PatchRedirect).isSupport) {
            return;
        }
        // A fresh map is built on each run and holds only the status key, so tasks for different
        // messages share nothing.
        Map<String, Object> messageMap = new HashMap<String, Object>();
        messageMap.put(InstantMessageDao.TRANSFORM_STATUS, 2);
        InstantMessageDao.updateByMessageId(message.getMessageId(), messageMap);
    }
}
