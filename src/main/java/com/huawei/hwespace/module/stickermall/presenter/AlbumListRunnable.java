/*
 * Delivers a received page of albums to the StickerAlbumPresenter's view, which it reaches through
 * the callback that posted it.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

public class AlbumListRunnable implements Runnable {
    final AlbumListCallback callback;
    /**
     * Raw List taken from the response; it may be null or empty.
     */
    final List albumList;

    AlbumListRunnable(AlbumListCallback albumListCallback, List albumList) {
        this.callback =  albumListCallback;
        this.albumList = albumList;
        RedirectProxy.redirect("StickerAlbumPresenter$1$1(com.huawei.hwespace.module.stickermall.presenter.StickerAlbumPresenter$1,java.util.List)",
                new Object[]{albumListCallback, albumList}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$1$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$1$1$PatchRedirect).isSupport) {
            return;
        }
        if (callback.presenter.view != null) {
            // The flag is true only for page 1, for example after refreshData resets page to 0 and
            // loadData raises it to 1. Pages 2 and later pass false.
            callback.presenter.view.showData(albumList, callback.presenter.page == 1);
        }
    }
}
