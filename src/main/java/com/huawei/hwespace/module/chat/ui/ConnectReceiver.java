/*
 * Listens for the local broadcast that the client has connected to the server. When
 * ContactsManager's state also reports a connection, it clears the cache's failed-download
 * stickers and posts a ReconnectRunnable to the owning fragment's handler, so the sticker grid
 * reloads on that handler's thread. StickerSingleTabFragment creates one instance in its
 * constructor, registers it in onCreateView and unregisters it in onDestroy.
 */
package com.huawei.hwespace.module.chat.ui;

import android.text.TextUtils;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.im.esdk.common.BaseData;
import com.huawei.im.esdk.common.BaseReceiver;
import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.contacts.ContactsManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ConnectReceiver implements BaseReceiver {
    final StickerSingleTabFragment fragment;

    ConnectReceiver(StickerSingleTabFragment fragment) {
        this.fragment = fragment;
        RedirectProxy.redirect("StickerSingleTabFragment$2(com.huawei.hwespace.module.chat.ui.StickerSingleTabFragment)", new Object[]{fragment}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$2$PatchRedirect);
    }

    @Override
    public void onReceive(String action, BaseData data) {
        if (RedirectProxy.redirect("onReceive(java.lang.String,com.huawei.im.esdk.common.BaseData)", new Object[]{action, data}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabFragment$2$PatchRedirect).isSupport) {
            return;
        }
        // Only LocalBroadcast.ReceiveData payloads are handled; a null or any other payload is
        // ignored.
        if (data == null || !(data instanceof LocalBroadcast.ReceiveData)) {
            return;
        }
        if (!TextUtils.equals(action, "com.huawei.espace.service.connecttoserver")) {
            return;
        }
        // The broadcast alone is not enough: nothing happens unless the contacts state is
        // connected. The refresh is posted to the handler instead of running here.
        if (ContactsManager.getInstance().getState().isConnected()) {
            Logger.info("FAV_STICKERS", "reconnect to server,refresh");
            FavStickersCache.INSTANCE.clearDownloadFailStickers();
            fragment.handler.post(new ReconnectRunnable(this));
        }
    }
}
