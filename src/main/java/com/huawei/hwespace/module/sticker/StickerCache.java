package com.huawei.hwespace.module.sticker;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the chat input knows of the user's albums: whether they changed on the server (added, removed, reordered)
 * since the input's album tabs were last loaded.
 */
public enum StickerCache {
    INSTANCE;

    public final AtomicBoolean needSyncStickerAlbum = new AtomicBoolean(true);
}
