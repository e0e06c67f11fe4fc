package com.huawei.hwespace.module.sticker;

import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.data.entity.StickerEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the chat input knows of the user's albums: whether they changed on the server (added, removed, reordered)
 * since the input's album tabs were last loaded; the sticker record of a sticker emotion.
 */
public enum StickerCache {
    INSTANCE;

    public final AtomicBoolean needSyncStickerAlbum = new AtomicBoolean(true);

    /** The sticker's record of a sticker emotion (null for none). */
    public StickerBean getSticker(StickerEntity entity) {
        return entity == null ? null : entity.getSticker();
    }
}
