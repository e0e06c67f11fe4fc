/*
 * Receives the answer to one searchStickerAlbum request and updates the SearchAlbumPresenter's
 * shared paging fields. Every outcome clears loading. A non-empty album list is posted to the view
 * as a SearchAlbumResultTask, while errors and empty pages go through presenter.searchError, which
 * only reports on the first page.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.model.SearchEmojiByKeywordsResponse;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAlbumCallback implements Callback<SearchEmojiByKeywordsResponse> {
    final SearchAlbumPresenter presenter;

    SearchAlbumCallback(SearchAlbumPresenter presenter) {
        this.presenter = presenter;
        boolean isSupport = RedirectProxy.redirect("SearchAlbumPresenter$1(com.huawei.hwespace.module.stickermall.presenter.SearchAlbumPresenter)",
                new Object[] { presenter }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$1$PatchRedirect).isSupport;
    }

    @Override
    public void onFailure(Call<SearchEmojiByKeywordsResponse> call, Throwable t) {
        if (RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[] { call, t }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        if (call.isCanceled()) {
            return;
        }
        presenter.loading = false;
        if (presenter.view != null) {
            presenter.searchError();
        }

        // The page counter is rolled back so the next searchMore retries the same page: a failed
        // page 3 leaves page at 2, and the retry requests 3 again. The error is reported first,
        // while page still names the failed request.
        if (presenter.page > 0) {
            presenter.page--;
        }
    }

    @Override
    public void onResponse(Call<SearchEmojiByKeywordsResponse> call, Response<SearchEmojiByKeywordsResponse> response) {
        if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)", new Object[] { call, response }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        presenter.loading = false;
        if (presenter.view == null) {
            return;
        }

        // Unlike onFailure, the error paths below leave page unchanged, so a later searchMore
        // moves on to the next page.
        if (response.body() == null) {
            // Search error
            presenter.searchError();
            return;
        }

        if (! response.body().isSuccess()) {
            presenter.searchError();
            return;
        }

        SearchEmojiByKeywordsResponse.DataBean data = response.body().getData();
        if (data == null) {
            presenter.searchError();
            return;
        }

        // An empty or missing list marks the end of results, so later searchMore calls return at
        // once until a new keyword resets noMoreData.
        if (data.getAlbumList() == null || data.getAlbumList().isEmpty()) {
            presenter.noMoreData = true;

            presenter.searchError();
            return;
        }

        HandlerHelper.getInstance().post(new SearchAlbumResultTask(this, data));
    }
}
