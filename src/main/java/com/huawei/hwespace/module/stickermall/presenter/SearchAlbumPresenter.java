/*
 * Runs a paged search of sticker albums by keyword. searchStickerAlbumByKeywords resets the paging
 * state and calls searchMore, which bumps page, marks loading and enqueues
 * StickerApi.searchStickerAlbum with a SearchAlbumCallback. That callback and
 * SearchAlbumResultTask read and write the package-private fields view, loading, noMoreData and
 * page directly, so this state is shared across the three classes. Later searchMore calls fetch
 * further pages until an empty page sets noMoreData.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.favstickers.network.model.SearchEmojiByKeywordsResponse;
import com.huawei.hwespace.module.stickermall.view.ISearchAlbumStickerView;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import retrofit2.Call;

public class SearchAlbumPresenter implements ISearchAlbumPresenter {
    ISearchAlbumStickerView view;
    /**
     * True from searchMore until the callback answers; while it is true, further searchMore calls
     * are ignored.
     */
    boolean loading;
    boolean noMoreData;
    /**
     * Number of the last page requested. It is 0 before any request, so the first request uses
     * page 1.
     */
    int page;
    private String keyword;
    /**
     * Last enqueued request, kept so a newer request or cancelSearchRequest can cancel it.
     */
    private Call<SearchEmojiByKeywordsResponse> searchCall;

    public SearchAlbumPresenter() {
        if (RedirectProxy.redirect("SearchAlbumPresenter()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        // If the redirect check returns early, these assignments are skipped and keyword stays
        // null rather than empty.
        loading = false;
        noMoreData = false;
        page = 0;
        keyword = "";
    }

    @Override
    public void attachView(ISearchAlbumStickerView view) {
        if (RedirectProxy.redirect("attachView(com.huawei.hwespace.module.stickermall.view.ISearchAlbumStickerView)",
                new Object[] { view }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.view = view;
    }

    @Override
    public void cancelSearchRequest() {
        if (RedirectProxy.redirect("cancelSearchRequest()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (searchCall != null) {
            searchCall.cancel();
            searchCall = null;
        }
    }

    @Override
    public synchronized void searchStickerAlbumByKeywords(String keyword) {
        if (RedirectProxy.redirect("searchStickerAlbumByKeywords(java.lang.String)", new Object[] { keyword }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.keyword = keyword;
        this.page = 0;
        // loading is cleared so searchMore is not blocked by a request for the previous keyword;
        // searchMore then cancels that request.
        this.loading = false;
        this.noMoreData = false;

        searchMore();
    }

    @Override
    public synchronized void searchMore() {
        if (RedirectProxy.redirect("searchMore()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (noMoreData || loading) {
            return;
        }
        // Example: after a reset page is 0, so the first call requests page 1; once the callback
        // clears loading, the next call requests page 2.
        page++;
        loading = true;
        if (searchCall != null) {
            searchCall.cancel();
            searchCall = null;
        }

        searchCall = StickerApi.searchStickerAlbum(keyword, page);
        searchCall.enqueue(new SearchAlbumCallback(this));
    }

    final void searchError() {
        if (RedirectProxy.redirect("searchError()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (view == null) {
            return;
        }
        // Only the first page reports an empty result to the view
        if (page != 1) {
            return;
        }

        // Posts a refresh with a null album list. page is read again when the runnable runs, so
        // the flag is true only if no later page was requested in the meantime (a failed first
        // page has been rolled back to 0 by then).
        HandlerHelper.getInstance().post(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SearchAlbumPresenter$2(com.huawei.hwespace.module.stickermall.presenter.SearchAlbumPresenter)",
                        new Object[] { SearchAlbumPresenter.this }, this,
                        RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$2$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$2$PatchRedirect).isSupport) {
                    return;
                }
                view.refreshSearchResultView(null, page <= 1);
            }
        });
    }
}
