/*
 * Pages through the sticker list for StickerSingleFragment. Each loadData call asks
 * StickerSingleModel for the next page, and a DataLoadCallback answers. The package-private flags
 * are shared with that callback. It clears loading, sets allLoaded on an empty page, and steps
 * page back on failure.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.stickermall.model.StickerSingleModel;
import com.huawei.hwespace.module.stickermall.view.StickerSingleFragment;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class StickerSinglePresenter {
    /**
     * Set by the callback when a page comes back empty. It blocks further loads until refreshData.
     */
    boolean allLoaded;
    /**
     * True from the request until the callback answers, so a second load cannot start in between.
     */
    boolean loading;
    /**
     * The last page requested, counting from 1. A value of 0 means nothing has been requested yet.
     */
    int page;
    private StickerSingleModel model;
    StickerSingleFragment view;

    public StickerSinglePresenter() {
        if (RedirectProxy.redirect("StickerSinglePresenter()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$PatchRedirect).isSupport) {
            return;
        }
        this.loading = false;
        this.allLoaded = false;
        this.page = 0;
        this.model = new StickerSingleModel();
    }

    public void attachView(StickerSingleFragment stickerSingleFragment) {
        if (RedirectProxy.redirect("attachView(com.huawei.hwespace.module.stickermall.view.StickerSingleFragment)", new Object[]{stickerSingleFragment}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$PatchRedirect).isSupport) {
            return;
        }
        this.view = stickerSingleFragment;
    }

    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$PatchRedirect).isSupport) {
            return;
        }
        if (this.allLoaded || this.loading) {
            return;
        }
        // The page advances before the request, e.g. from 0 to 1 on the first load.
        this.page++;
        this.loading = true;
        this.model.loadData(this.page, new DataLoadCallback(this));
    }

    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$PatchRedirect).isSupport) {
            return;
        }
        // Resets paging so that the next load asks for page 1. If a load is still running, the
        // loadData call below returns without requesting anything.
        this.page = 0;
        this.allLoaded = false;
        loadData();
    }
}
