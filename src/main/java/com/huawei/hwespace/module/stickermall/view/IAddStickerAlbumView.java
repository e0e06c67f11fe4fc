package com.huawei.hwespace.module.stickermall.view;

/**
 * A screen where an album is added to the user's albums: it waits on the server, tells failures and shows the
 * album added.
 */
public interface IAddStickerAlbumView {
    void showProcessDialog();

    void dismissProcessDialog();

    void showToast(String toast);

    void onAddStickerAlbumSuccess(String categoryId);
}
