package com.huawei.hwespace.module.favstickers;

import com.huawei.im.esdk.data.entity.FavStickerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's kept stickers as last synchronised with the sticker server: the favourites and the single stickers,
 * each in the user's order, and the stickers whose file failed to download (not tried again until the
 * connection comes back).
 */
public enum FavStickersCache {
    INSTANCE;

    private final List<FavStickerEntity> favStickers = new ArrayList<>();

    private final List<FavStickerEntity> stickerItems = new ArrayList<>();

    private final Set<String> downloadFailed = ConcurrentHashMap.newKeySet();

    public synchronized List<FavStickerEntity> getAllFavStickersFromCache() {
        return new ArrayList<>(favStickers);
    }

    public synchronized List<FavStickerEntity> getAllStickerItemFromCache() {
        return new ArrayList<>(stickerItems);
    }

    /** Replaces the kept stickers of the kind (sticker_type_fav or sticker_type_item). */
    public synchronized void setStickers(String stickerType, List<FavStickerEntity> stickers) {
        List<FavStickerEntity> list = "sticker_type_fav".equals(stickerType) ? favStickers : stickerItems;
        list.clear();
        list.addAll(stickers);
    }

    public void addDownloadFailSticker(String objectId) {
        downloadFailed.add(objectId);
    }

    public boolean isDownloadFailed(String objectId) {
        return downloadFailed.contains(objectId);
    }

    public void clearDownloadFailStickers() {
        downloadFailed.clear();
    }
}
