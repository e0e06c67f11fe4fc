/*
 * Retrofit callback for the sticker set query started by StickerManagerPresenter.loadData. It
 * dismisses the progress dialog on both response and failure. For a successful response with a
 * body and data, it posts a ShowDataTask to deliver the category list. Non-successful responses
 * and failures show no toast, unlike the delete and sort callbacks.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.sticker.model.StickerSetsConfigResponse;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickerSetsCallback implements Callback<StickerSetsConfigResponse> {
    final StickerManagerPresenter presenter;

    StickerSetsCallback(StickerManagerPresenter p) {
        this.presenter = p;
        RedirectProxy.redirect("StickerManagerPresenter$1(com.huawei.hwespace.module.stickermall.presenter.StickerManagerPresenter)",
                new Object[]{p}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$1$PatchRedirect);
    }

    @Override
    public void onResponse(Call<StickerSetsConfigResponse> call, Response<StickerSetsConfigResponse> response) {
        if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)", new Object[]{call, response}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$1$PatchRedirect).isSupport) {
            return;
        }

        // With no view attached nothing is done, not even the dialog dismissal.
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.dismissProcessDialog();
        // A non-successful HTTP status falls through silently after the dialog is dismissed.
        if (response.isSuccessful()) {
            // A null body or null data is dropped here so that ShowDataTask can cast and
            // dereference without checks.
            if (response.body() == null) {
                return;
            }
            if (response.body().getData() == null) {
                return;
            }
            HandlerHelper.getInstance().post(new ShowDataTask(this, response));
            return;
        }
    }

    @Override
    public void onFailure(Call<StickerSetsConfigResponse> call, Throwable t) {
        if (RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[]{call, t}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$1$PatchRedirect).isSupport) {
            return;
        }

        // Failure only dismisses the dialog; no error message is shown.
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.dismissProcessDialog();
    }
}
