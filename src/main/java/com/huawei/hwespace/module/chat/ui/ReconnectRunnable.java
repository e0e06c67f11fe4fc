/*
 * Task that ConnectReceiver posts to the fragment's handler after a reconnect. Running it calls
 * refreshUI(true), which hides an open preview and reloads the favourite stickers from the cache.
 */
package com.huawei.hwespace.module.chat.ui;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ReconnectRunnable implements Runnable {
    final ConnectReceiver connectReceiver;

    ReconnectRunnable(ConnectReceiver connectReceiver) {
        this.connectReceiver = connectReceiver;
        RedirectProxy.redirect("StickerSingleTabFragment$2$1(com.huawei.hwespace.module.chat.ui.StickerSingleTabFragment$2)", new Object[]{connectReceiver}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$2$1$PatchRedirect);
    }

    @Override
    public void run() {
        // When redirect reports isSupport, the refresh is skipped.
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$2$1$PatchRedirect).isSupport) {
            return;
        }
        // 重连到服务器以后,需要更新UI
        this.connectReceiver.fragment.refreshUI(true);
    }
}
