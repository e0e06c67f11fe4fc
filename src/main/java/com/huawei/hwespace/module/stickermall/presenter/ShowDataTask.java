/*
 * Runnable posted by StickerSetsCallback that hands the loaded category list to the view.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.sticker.model.StickerSetsConfigResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import retrofit2.Response;

public class ShowDataTask implements Runnable {
    final StickerSetsCallback callback;

    /**
     * Raw Response; StickerSetsCallback posts this task only after checking that the body and its
     * data are non-null, which the cast and the getData call in run rely on.
     */
    final Response response;

    ShowDataTask(StickerSetsCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
        RedirectProxy.redirect("StickerManagerPresenter$1$1(com.huawei.hwespace.module.stickermall.presenter.StickerManagerPresenter$1,retrofit2.Response)",
                new Object[]{callback, response}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$1$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$1$1$PatchRedirect).isSupport) {
            return;
        }
        // View is checked again here because detachView may run between the post and this run.
        if (this.callback.presenter.view != null) {
            this.callback.presenter.view.showData(((StickerSetsConfigResponse) this.response.body()).getData().getCategoryInfos());
        }
    }
}
