package com.huawei.hwespace.module.stickermall.model;

/**
 * The model of the user's single stickers' screen: the stickers themselves are kept by FavStickersCache and changed
 * through FavStickerDownloader, so it holds nothing of its own.
 */
public class StickerSingleManagerModel {
}
