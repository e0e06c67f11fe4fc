/*
 * Pages through the sticker album list for a StickerAlbumFragment, 40 albums per request. loadData
 * advances page and sets loading. AlbumListCallback clears loading and either marks the end of the
 * data or rolls page back. AlbumListRunnable reads page to tell the first page from later ones.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.stickermall.view.StickerAlbumFragment;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class StickerAlbumPresenter {

    StickerAlbumFragment view;
    /**
     * True while a request is in flight; it blocks further loadData calls.
     */
    boolean loading = false;
    boolean noMoreData = false;
    /**
     * Number of the last requested page; 0 before any load.
     */
    int page = 0;

    public StickerAlbumPresenter() {
        if (RedirectProxy.redirect("StickerAlbumPresenter()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
    }

    public void bindView(StickerAlbumFragment view) {
        if (RedirectProxy.redirect("attachView(com.huawei.hwespace.module.stickermall.view.StickerAlbumFragment)",
                new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.view = view;
    }

    public synchronized void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Prevents overlapping requests and requests past the last page.
        if (noMoreData || loading) {
            return;
        }
        page += 1;
        loading = true;
        StickerApi.getAlbumList(page, 40).enqueue(new AlbumListCallback(this));
    }

    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        // If a request is still in flight, loading stays true and the loadData below returns
        // early, so only page and noMoreData are reset.
        page = 0;
        noMoreData = false;
        loadData();
    }

}
