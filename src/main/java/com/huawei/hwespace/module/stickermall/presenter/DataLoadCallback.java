/*
 * Receives StickerSingleModel's result for a page request and updates the owning
 * StickerSinglePresenter's paging state. On success it clears loading, marks the list complete on
 * a null or empty page, and posts a LoadedDataTask through HandlerHelper to show the data. On
 * failure it clears loading, steps page back and logs the message.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.stickermall.model.StickerSingleModel;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

public class DataLoadCallback implements StickerSingleModel.OnDataLoadedListener {
    final StickerSinglePresenter presenter;

    DataLoadCallback(StickerSinglePresenter stickerSinglePresenter) {
        this.presenter = stickerSinglePresenter;
        RedirectProxy.redirect("StickerSinglePresenter$1(com.huawei.hwespace.module.stickermall.presenter.StickerSinglePresenter)", new Object[]{stickerSinglePresenter}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$1$PatchRedirect);
    }

    @Override // com.huawei.hwespace.module.stickermall.model.StickerSingleModel.OnDataLoadedListener
    public void onDataLoaded(List<StickerBean> list) {
        if (RedirectProxy.redirect("onDataLoaded(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$1$PatchRedirect).isSupport) {
            return;
        }
        // loading is cleared before the view check, so a later loadData can run even when no view
        // is attached.
        this.presenter.loading = false;
        if (this.presenter.view == null) {
            return;
        }
        // A null or empty page is still posted to the view after allLoaded is set.
        if (list == null || list.isEmpty()) {
            this.presenter.allLoaded = true;
        }
        HandlerHelper.getInstance().post(new LoadedDataTask(this, list));
    }

    @Override // com.huawei.hwespace.module.stickermall.model.StickerSingleModel.OnDataLoadedListener
    public void onDataLoadFailed(String str) {
        if (RedirectProxy.redirect("onDataLoadFailed(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$1$PatchRedirect).isSupport) {
            return;
        }
        this.presenter.loading = false;
        StickerSinglePresenter stickerSinglePresenter = this.presenter;
        // Stepping back lets the next loadData retry the same page. For example, if page 3 fails,
        // page becomes 2 and the next call asks for 3 again. The check keeps page from dropping
        // below 0.
        int i = stickerSinglePresenter.page;
        if (i > 0) {
            stickerSinglePresenter.page = i - 1;
        }
        Logger.error("IM_STICKER", str);
    }
}
