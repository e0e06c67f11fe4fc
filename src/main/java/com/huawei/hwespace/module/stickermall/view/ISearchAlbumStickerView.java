package com.huawei.hwespace.module.stickermall.view;

import com.huawei.hwespace.module.sticker.model.StickerSet;

import java.util.List;

/**
 * The screen of all the albums a search found: a page of them (the first replaces, later ones append; none when
 * the search failed).
 */
public interface ISearchAlbumStickerView {
    void refreshSearchResultView(List<StickerSet> albums, boolean replace);
}
