/*
 * Runnable that AddAlbumCallback posts through HandlerHelper after a successful add, telling the
 * presenter's view which album name was added.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class AddAlbumSuccessTask implements Runnable {
    /**
     * Holds the callback to reach both its presenter and the album name it carries.
     */
    final AddAlbumCallback callback;

    AddAlbumSuccessTask(AddAlbumCallback callback) {
        this.callback = callback;
        boolean isSupport = RedirectProxy.redirect("AddStickerAlbumPresenter$1$1(com.huawei.hwespace.module.stickermall.presenter.AddStickerAlbumPresenter$1)",
                new Object[] { callback }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_AddStickerAlbumPresenter$1$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_AddStickerAlbumPresenter$1$1$PatchRedirect).isSupport) {
            return;
        }
        // The view is read when the task runs, not when it was posted; with no view attached, the
        // notification is dropped.
        if (callback.presenter.view != null) {
            callback.presenter.view.onAddStickerAlbumSuccess(callback.albumName);
        }
    }
}
