/*
 * Handles one page of the album list requested by StickerAlbumPresenter.loadData and keeps that
 * presenter's paging state consistent. Both outcomes clear the loading flag so the next loadData
 * can send a request. A successful body's album list goes to an AlbumListRunnable posted through
 * HandlerHelper. A failure undoes the page increment made before the request.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.model.SearchEmojiByKeywordsResponse;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumListCallback implements Callback<SearchEmojiByKeywordsResponse> {
    final StickerAlbumPresenter presenter;

    AlbumListCallback(StickerAlbumPresenter presenter) {
        this.presenter = presenter;
        RedirectProxy.redirect("StickerAlbumPresenter$1(com.huawei.hwespace.module.stickermall.presenter.StickerAlbumPresenter)",
                new Object[]{presenter}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$1$PatchRedirect);
    }

    @Override
    public void onResponse(Call<SearchEmojiByKeywordsResponse> call, Response<SearchEmojiByKeywordsResponse> response) {
        if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)", new Object[]{call, response}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        // Cleared before the body checks, so a null or unsuccessful body still lets later loads
        // run; page stays advanced in those cases.
        this.presenter.loading = false;
        if (response.body() == null) {
            return;
        }
        if (!response.body().isSuccess()) {
            return;
        }
        if (response.body().getData() == null) {
            return;
        }
        List<StickerSet> albumList = response.body().getData().getAlbumList();
        // An empty page means the last page has been reached
        if (albumList == null || albumList.isEmpty()) {
            // Once set, loadData sends no further requests until refreshData clears it.
            this.presenter.noMoreData = true;
        }
        // The list is posted even when null or empty, so the view still receives it.
        HandlerHelper.getInstance().post(new AlbumListRunnable(this, albumList));
    }

    @Override
    public void onFailure(Call<SearchEmojiByKeywordsResponse> call, Throwable t) {
        if (RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[]{call, t}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        this.presenter.loading = false;
        // Roll back the page of the failed request
        if (this.presenter.page > 0) {
            this.presenter.page -= 1;
        }
    }
}
