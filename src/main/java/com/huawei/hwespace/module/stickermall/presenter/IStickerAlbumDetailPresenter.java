package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.stickermall.view.IStickerAlbumDetailView;

/**
 * Loads an album's detail for a screen.
 */
public interface IStickerAlbumDetailPresenter {
    void attachView(IStickerAlbumDetailView view);

    void loadData(String packId);
}
