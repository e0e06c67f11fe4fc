/*
 * Retrofit callback for StickerManagerPresenter.delete that remembers which sticker set was
 * removed. A response counts as success only when it has a body whose isSuccess is true. In that
 * case it flags StickerCache for album sync and posts a DeleteSuccessTask. A null body, a false
 * isSuccess or a transport failure all end in onOptionFail.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.sticker.StickerCache;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.http.imhttps.BaseResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCallback implements Callback<BaseResponse> {
    final StickerManagerPresenter presenter;

    /**
     * Id passed to delete, handed to the view by DeleteSuccessTask.
     */
    final String stickerId;

    DeleteCallback(StickerManagerPresenter p, String stickerId) {
        this.presenter = p;
        this.stickerId = stickerId;
        RedirectProxy.redirect("StickerManagerPresenter$2(com.huawei.hwespace.module.stickermall.presenter.StickerManagerPresenter,java.lang.String)",
                new Object[]{p, stickerId}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$2$PatchRedirect);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)", new Object[]{call, response}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$2$PatchRedirect).isSupport) {
            return;
        }
        // The dialog is dismissed before the body is inspected, so it closes on both success and
        // failure.
        if (this.presenter.view != null) {
            this.presenter.view.dismissProcessDialog();
        }
        // A null body, as Retrofit gives for a non-successful HTTP status, is treated as a
        // failure.
        if (response.body() == null) {
            this.presenter.onOptionFail();
            return;
        }
        if (!response.body().isSuccess()) {
            this.presenter.onOptionFail();
            return;
        }
        // Set only on a confirmed success, so a failed delete leaves the sync flag unchanged.
        StickerCache.INSTANCE.needSyncStickerAlbum.set(true);
        HandlerHelper.getInstance().post(new DeleteSuccessTask(this));
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[]{call, t}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$2$PatchRedirect).isSupport) {
            return;
        }
        // Without a view there is nothing to notify, so neither the toast nor the dismissal
        // happens.
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.onOptionFail();
        this.presenter.view.dismissProcessDialog();
    }
}
