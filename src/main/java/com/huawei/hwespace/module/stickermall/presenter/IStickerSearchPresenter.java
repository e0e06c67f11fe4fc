package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.stickermall.view.IStickerSearchView;

/**
 * Searches the sticker mall by a keyword for its screen: albums and single stickers, page after page.
 */
public interface IStickerSearchPresenter {
    void attachView(IStickerSearchView view);

    void searchStickerByKeyword(String keyword);

    void searchMoreForSingle();

    void searchMoreForAlbum();

    void cancelSearchRequest();
}
