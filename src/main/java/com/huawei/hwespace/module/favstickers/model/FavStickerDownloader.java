package com.huawei.hwespace.module.favstickers.model;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.favstickers.network.model.FavStickersResponse;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.data.entity.FavStickerEntity;

import java.io.IOException;

import retrofit2.Response;

/**
 * Synchronises the user's kept stickers with the sticker server and fetches their files.
 */
public class FavStickerDownloader extends FavStickersManager {
    /**
     * Takes the server's list of the kind into the cache (told as a sync, FavStickerEvent 4), then fetches the
     * files it lacks. Runs on the caller's thread.
     */
    public void syncStickers(String stickerType) {
        try {
            Response<FavStickersResponse> response = StickerApi.queryFavStickers(stickerType).execute();
            if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()
                    || response.body().getData() == null) {
                EventBusHelper.getInstance().post(new FavStickerEvent(stickerType, 4, false, null));
                return;
            }
            for (FavStickerEntity sticker : response.body().getData()) {
                if (fileOf(sticker.getObjectId()).isFile()) {
                    sticker.setLocalPath(fileOf(sticker.getObjectId()).getAbsolutePath());
                }
            }
            FavStickersCache.INSTANCE.setStickers(stickerType, response.body().getData());
            EventBusHelper.getInstance().post(new FavStickerEvent(stickerType, 4, true, null));
        } catch (IOException e) {
            Logger.error("FAV_STICKERS", "sync failed: " + e);
            EventBusHelper.getInstance().post(new FavStickerEvent(stickerType, 4, false, null));
            return;
        }
        downloadStickers(stickerType);
    }
}
