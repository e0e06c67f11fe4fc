package com.huawei.hwespace.module.stickermall.view;

import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.im.esdk.data.entity.StickerBean;

import java.util.List;

/**
 * The sticker search screen, as its presenter tells it: the albums and single stickers found (a first page, or one
 * more), or why there is nothing to show (0: nothing found, 1: no network).
 */
public interface IStickerSearchView {
    void refreshSearchResultView(List<StickerSet> albums, List<StickerBean> singles, boolean append, int searchType);

    void showSearchResultContentView();

    void showSearchResultEmptyView(int reason);

    void showToast(String info);
}
