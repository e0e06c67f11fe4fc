/*
 * Listens for the connect-to-server broadcast. Once the contacts connection reports connected, it
 * clears the record of failed downloads and posts a full refresh to the fragment's handler.
 */
package com.huawei.hwespace.module.chat.ui;

import android.text.TextUtils;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.im.esdk.common.BaseData;
import com.huawei.im.esdk.common.BaseReceiver;
import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.contacts.ContactsManager;

class ReconnectReceiver implements BaseReceiver {
    final FavStickerFragment fragment;

    ReconnectReceiver(FavStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(String action, BaseData data) {
        // Skips null data, other data types and any action other than connect-to-server.
        if (null != data && data instanceof LocalBroadcast.ReceiveData &&
                TextUtils.equals(action, "com.huawei.espace.service.connecttoserver")) {
            if (ContactsManager.getInstance().getState().isConnected()) {
                //链接上线后需要刷新界面
                Logger.info("FAV_STICKERS", "reconnect to server,refresh");
                // Clearing the failure record before the refresh lets stickers that failed offline
                // be fetched again.
                FavStickersCache.INSTANCE.clearDownloadFailStickers();
                // Posting moves the refresh onto refreshHandler's thread instead of the broadcast
                // thread.
                fragment.refreshHandler.post(new RefreshRunnable(this));
            }
        }
    }
}
