/*
 * Runnable that SearchAlbumCallback posts through HandlerHelper to hand a non-empty page of album
 * results to the presenter's view.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.model.SearchEmojiByKeywordsResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class SearchAlbumResultTask implements Runnable {
    final SearchAlbumCallback callback;
    /**
     * Response data whose album list the callback has already checked to be non-null and
     * non-empty.
     */
    final SearchEmojiByKeywordsResponse.DataBean data;

    SearchAlbumResultTask(SearchAlbumCallback callback, SearchEmojiByKeywordsResponse.DataBean data) {
        this.callback = callback;
        this.data = data;
        boolean isSupport = RedirectProxy.redirect("SearchAlbumPresenter$1$1(com.huawei.hwespace.module.stickermall.presenter.SearchAlbumPresenter$1,com.huawei.hwespace.module.favstickers.network.model.SearchEmojiByKeywordsResponse$DataBean)",
                new Object[] { callback, data }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$1$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_SearchAlbumPresenter$1$1$PatchRedirect).isSupport) {
            return;
        }
        // view is used without a null check; the callback posts this task only after seeing a
        // non-null view. The flag is computed from page at run time and is true only for the first
        // page: page 1 gives true and page 2 gives false.
        callback.presenter.view.refreshSearchResultView(data.getAlbumList(), callback.presenter.page == 1);
    }
}
