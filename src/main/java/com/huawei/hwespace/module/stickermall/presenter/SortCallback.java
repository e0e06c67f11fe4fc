/*
 * Retrofit callback for StickerManagerPresenter.reSort, following the same pattern as
 * DeleteCallback. It dismisses the progress dialog and treats a missing body or a false isSuccess
 * as failure via onOptionFail. On success it marks StickerCache for album sync and posts a
 * SortSuccessTask. No data from the response body is passed to the view.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumAdjustResponse;
import com.huawei.hwespace.module.sticker.StickerCache;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortCallback implements Callback<EmojiAlbumAdjustResponse> {
    final StickerManagerPresenter presenter;

    SortCallback(StickerManagerPresenter p) {
        this.presenter = p;
        RedirectProxy.redirect("StickerManagerPresenter$3(com.huawei.hwespace.module.stickermall.presenter.StickerManagerPresenter)",
                new Object[]{p}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$3$PatchRedirect);
    }

    @Override
    public void onResponse(Call<EmojiAlbumAdjustResponse> call, Response<EmojiAlbumAdjustResponse> response) {
        if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)", new Object[]{call, response}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$3$PatchRedirect).isSupport) {
            return;
        }

        // This null check matches reSort, which may have been called without a view.
        if (this.presenter.view != null) {
            this.presenter.view.dismissProcessDialog();
        }
        if (response.body() == null) {
            this.presenter.onOptionFail();
            return;
        }
        if (!response.body().isSuccess()) {
            this.presenter.onOptionFail();
            return;
        }
        // Same sync flag as a delete; only a successful reorder sets it.
        StickerCache.INSTANCE.needSyncStickerAlbum.set(true);
        HandlerHelper.getInstance().post(new SortSuccessTask(this));
    }

    @Override
    public void onFailure(Call<EmojiAlbumAdjustResponse> call, Throwable t) {
        if (RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[]{call, t}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$3$PatchRedirect).isSupport) {
            return;
        }

        if (this.presenter.view == null) {
            return;
        }
        // onOptionFail shows the toast before the dialog is dismissed; both rely on the view check
        // above.
        this.presenter.onOptionFail();
        this.presenter.view.dismissProcessDialog();
    }
}
