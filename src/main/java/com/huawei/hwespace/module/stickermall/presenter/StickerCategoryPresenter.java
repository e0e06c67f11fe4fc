/*
 * Presenter that adds a sticker album by name. add shows a progress dialog on the attached view
 * and enqueues StickerApi.addStickerAlbum. The outcome goes to an AddAlbumCallback, which
 * dismisses the dialog and notifies the same view.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.stickermall.view.IAddStickerAlbumView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class StickerCategoryPresenter implements IAddStickerAlbumPresenter {
    /**
     * Package-private so AddAlbumCallback and AddAlbumSuccessTask can read it; null until
     * attachView is called.
     */
    IAddStickerAlbumView view;

    public StickerCategoryPresenter() {
        boolean isSupport = RedirectProxy.redirect("AddStickerAlbumPresenter()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_AddStickerAlbumPresenter$PatchRedirect).isSupport;
    }

    @Override
    public void attachView(IAddStickerAlbumView view) {
        if (RedirectProxy.redirect("attachView(com.huawei.hwespace.module.stickermall.view.IAddStickerAlbumView)",
                new Object[] { view }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_AddStickerAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.view = view;
    }

    @Override
    public void add(String albumName) {
        if (RedirectProxy.redirect("add(java.lang.String)", new Object[] { albumName }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_AddStickerAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        // attachView must run first, because view is used here without a null check.
        view.showProcessDialog();
        // albumName travels with the callback so the success notification can report the name that
        // was requested.
        StickerApi.addStickerAlbum(albumName).enqueue(new AddAlbumCallback(this, albumName));
    }
}
