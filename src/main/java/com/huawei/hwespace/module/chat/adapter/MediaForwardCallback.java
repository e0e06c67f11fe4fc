/*
 * Receives the result of the link fetch that ResourceForwardClickListener starts for a message's
 * media. onFinish first records whether ForWardLinksFunc says the returned map needs a fresh time,
 * for media type 10 only. It then posts refreshFailedMessage to the UI thread, which asks the
 * ChatAdapter to refresh that message. The adapter is reached through listener.parent.adapter, and
 * its context must be an Activity for the post to work.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.app.Activity;

import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.ForWardLinksFunc;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.Map;

public class MediaForwardCallback implements ForWardLinksFunc.ForWardCallback {
    final ResourceForwardClickListener listener;

    MediaForwardCallback(ResourceForwardClickListener listener) {
        this.listener = listener;
        RedirectProxy.redirect("ChatAdapter$OnFailTipClickListener$1$1(com.huawei.hwespace.module.chat.adapter.ChatAdapter$OnFailTipClickListener$1)",
                new Object[]{listener}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$OnFailTipClickListener$1$1$PatchRedirect);
    }

    @Override
    public void onFinish(Map<String, MediaResource> mediaMap) {
        if (RedirectProxy.redirect("onFinish(java.util.Map)", new Object[]{mediaMap}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$OnFailTipClickListener$1$1$PatchRedirect).isSupport) {
            return;
        }
        // A message without a MediaResource, or with any other media type, skips the flag but is
        // still refreshed.
        if (listener.message.getMediaRes() != null && listener.message.getMediaRes().getMediaType() == 10) {
            boolean isFreshTime = ForWardLinksFunc.getInstance().isNeedFreshTime(mediaMap);
            listener.message.getMediaRes().setNeedFreshTime(isFreshTime);
        }
        ((Activity) listener.parent.adapter.getContext()).runOnUiThread(() -> refreshFailedMessage(listener.message));

    }

    private void refreshFailedMessage(final InstantMessage msg) {
        if (RedirectProxy.redirect("lambda$onFinish$0(com.huawei.im.esdk.data.entity.InstantMessage)",
                new Object[]{msg}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$OnFailTipClickListener$1$1$PatchRedirect).isSupport) {
            return;
        }
        listener.parent.adapter.refreshMessage(msg);
    }

    @Override
    public void onFinishFilterItems(Map<String, MediaResource> map) {
        if (RedirectProxy.redirect("onFinishFilterItems(java.util.Map)", new Object[]{map}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$OnFailTipClickListener$1$1$PatchRedirect).isSupport) {
        }
    }
}
