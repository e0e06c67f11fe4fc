/*
 * On click, asks ForWardLinksFunc to fetch links for the message's MediaResource and passes a
 * MediaForwardCallback built around this listener. The callback reads message from here and
 * reaches the ChatAdapter through parent, so both fields must stay set for the callback's refresh
 * to work.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.view.View;

import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.module.um.ForWardLinksFunc;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ResourceForwardClickListener implements View.OnClickListener {
    final InstantMessage message;

    final ChatAdapter.OnFailTipClickListener parent;

    ResourceForwardClickListener(ChatAdapter.OnFailTipClickListener parent, InstantMessage message) {
        this.parent = parent;
        this.message = message;
        RedirectProxy.redirect("ChatAdapter$OnFailTipClickListener$1(com.huawei.hwespace.module.chat.adapter.ChatAdapter$OnFailTipClickListener,com.huawei.im.esdk.data.entity.InstantMessage)",
                new Object[]{parent, message}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$OnFailTipClickListener$1$PatchRedirect);
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$OnFailTipClickListener$1$PatchRedirect).isSupport) {
            return;
        }
        // getMediaRes is passed as returned, even when null. Each click starts a new fetch with a
        // new callback.
        ForWardLinksFunc.getInstance().fetchLinks(message.getMediaRes(), true, new MediaForwardCallback(this));
    }
}
