package com.huawei.hwespace.module.favstickers.model;

import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.data.entity.StickerBean;

import java.util.List;

/**
 * The user's kept stickers on the device: a sticker kept is added last to those of its kind, with its file.
 */
public class FavStickerStore {
    public void addSticker(StickerBean sticker) {
        FavStickerEntity entity = new FavStickerEntity(sticker.getEmojiId(), sticker.getObjectId());
        entity.setLocalPath(sticker.getLocalPath());
        List<FavStickerEntity> kept = "sticker_type_fav".equals(sticker.getStickerType())
                ? FavStickersCache.INSTANCE.getAllFavStickersFromCache()
                : FavStickersCache.INSTANCE.getAllStickerItemFromCache();
        kept.removeIf(one -> one.getEmojiId() != null && one.getEmojiId().equals(sticker.getEmojiId()));
        kept.add(entity);
        FavStickersCache.INSTANCE.setStickers(sticker.getStickerType(), kept);
    }
}
