package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.stickermall.view.ISearchAlbumStickerView;

/**
 * Searches the sticker mall's albums by a keyword, page after page.
 */
public interface ISearchAlbumPresenter {
    void attachView(ISearchAlbumStickerView view);

    void cancelSearchRequest();

    void searchStickerAlbumByKeywords(String keyword);

    void searchMore();
}
