package com.huawei.hwespace.module.favstickers.model;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.favstickers.network.model.FavStickersResponse;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.http.imhttps.BaseResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import retrofit2.Response;

/**
 * Synchronises the user's kept stickers with the sticker server and fetches their files; moves kept stickers to the
 * front of the user's order and deletes them.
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

    /**
     * Moves the stickers (of one kind) to the front of the user's order, in the order given, on the server and then in
     * the cache; told as a move (FavStickerEvent 2). Runs in the background.
     */
    public void moveStickersToFront(List<FavStickerEntity> stickers) {
        change(stickers, 2);
    }

    /** Deletes the stickers (of one kind) on the server and then from the cache; told as a delete (FavStickerEvent 1). */
    public void deleteStickers(List<FavStickerEntity> stickers) {
        change(stickers, 1);
    }

    private void change(List<FavStickerEntity> stickers, int optType) {
        if (stickers.isEmpty()) {
            return;
        }
        String stickerType = typeOf(stickers.get(0));
        List<String> emojiIds = new ArrayList<>();
        for (FavStickerEntity sticker : stickers) {
            emojiIds.add(sticker.getEmojiId());
        }
        ConcurrentExecutor.getInstance().execute(() -> {
            Call<BaseResponse> call = optType == 2 ? StickerApi.moveStickersToFront(stickerType, emojiIds)
                    : StickerApi.deleteStickers(stickerType, emojiIds);
            boolean ok;
            try {
                Response<BaseResponse> response = call.execute();
                ok = response.isSuccessful() && response.body() != null && response.body().isSuccess();
            } catch (IOException e) {
                Logger.error("FAV_STICKERS", "change failed: " + e);
                ok = false;
            }
            if (ok) {
                List<FavStickerEntity> kept = optType == 2 ? new ArrayList<>(stickers) : new ArrayList<>();
                for (FavStickerEntity sticker : "sticker_type_fav".equals(stickerType)
                        ? FavStickersCache.INSTANCE.getAllFavStickersFromCache()
                        : FavStickersCache.INSTANCE.getAllStickerItemFromCache()) {
                    if (!emojiIds.contains(sticker.getEmojiId())) {
                        kept.add(sticker);
                    }
                }
                FavStickersCache.INSTANCE.setStickers(stickerType, kept);
            }
            EventBusHelper.getInstance().post(new FavStickerEvent(stickerType, optType, ok, stickers.get(0)));
        });
    }
}
