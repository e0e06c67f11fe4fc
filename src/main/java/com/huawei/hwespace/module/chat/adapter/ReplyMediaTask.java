/*
 * Runs on ConcurrentExecutor after ReplyMediaClickListener decides a security report is needed. It
 * calls report on the same SecurityReportUtil instance, passing the listener's constructor
 * resource, the item's message, and whether the item is MsgReplySend.
 */
package com.huawei.hwespace.module.chat.adapter;

import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.security.SecurityReportUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ReplyMediaTask implements Runnable {
    final ReplyMediaClickListener outer;

    final SecurityReportUtil reporter;

    ReplyMediaTask(ReplyMediaClickListener listener, SecurityReportUtil reporter) {
        this.outer = listener;
        this.reporter = reporter;
        RedirectProxy.redirect("ChatAdapter$16$1(com.huawei.hwespace.module.chat.adapter.ChatAdapter$16,com.huawei.im.esdk.security.SecurityReportUtil)",
                new Object[]{listener, reporter}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$16$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$16$1$PatchRedirect).isSupport) {
            return;
        }
        // This is the resource given to the listener, not the media parsed from the card JSON, and
        // it may be null when the listener was built without one.
        MediaResource mediaResource = outer.resource;
        reporter.report(mediaResource, outer.item.message,
                outer.item.type == ChatDataLogic.ListItem.ItemType.MsgReplySend);
    }
}
