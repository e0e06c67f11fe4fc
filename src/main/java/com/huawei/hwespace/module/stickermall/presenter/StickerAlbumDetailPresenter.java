/*
 * Loads one sticker album's details for an attached IStickerAlbumDetailView. attachView stores the
 * view, and loadData queues an asynchronous request whose AlbumDetailCallback reads that same
 * field. attachView must therefore come first for results to be shown.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.stickermall.view.IStickerAlbumDetailView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class StickerAlbumDetailPresenter implements IStickerAlbumDetailPresenter {
    /**
     * Package-private so AlbumDetailCallback and AlbumDetailRunnable can read it; while it is
     * null, results are dropped.
     */
    IStickerAlbumDetailView view;
    public StickerAlbumDetailPresenter() {
        RedirectProxy.redirect("StickerAlbumDetailPresenter()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumDetailPresenter$PatchRedirect);
    }

    @Override
    public void attachView(IStickerAlbumDetailView view) {
        if (RedirectProxy.redirect("attachView(com.huawei.hwespace.module.stickermall.view.IStickerAlbumDetailView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumDetailPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.view = view;
    }

    @Override
    public void loadData(String packId) {
        if (RedirectProxy.redirect("loadData(java.lang.String)", new Object[]{packId}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumDetailPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Each call queues its own request and callback with no in-flight guard, so repeated calls
        // can each update the view.
        StickerApi.getAlbumInfo(packId).enqueue(new AlbumDetailCallback(this));
    }
}
