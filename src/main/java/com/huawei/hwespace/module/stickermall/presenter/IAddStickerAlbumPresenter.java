package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.stickermall.view.IAddStickerAlbumView;

/**
 * Adds albums to the user's albums for a screen.
 */
public interface IAddStickerAlbumPresenter {
    void attachView(IAddStickerAlbumView view);

    void add(String categoryId);
}
