/*
 * Handles the result of the album-detail request queued by StickerAlbumDetailPresenter.loadData
 * and routes it to that presenter's view. The data of a successful body is wrapped in an
 * AlbumDetailRunnable and posted through HandlerHelper, which later calls showDetail. One failure
 * code shows a toast, and every other outcome ends without touching the view. The view field is
 * read directly from the presenter, so nothing is shown unless attachView set it first.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumInfoResponse;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumDetailCallback implements Callback<EmojiAlbumInfoResponse>{
    /**
     * The presenter whose view field is read both here and by the posted runnable.
     */
    final StickerAlbumDetailPresenter presenter;

    AlbumDetailCallback(StickerAlbumDetailPresenter stickerAlbumDetailPresenter) {
        this.presenter = stickerAlbumDetailPresenter;
        RedirectProxy.redirect("StickerAlbumDetailPresenter$1(com.huawei.hwespace.module.stickermall.presenter.StickerAlbumDetailPresenter)",
                new Object[]{stickerAlbumDetailPresenter}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumDetailPresenter$1$PatchRedirect);
    }

    @Override
    public void onResponse(Call<EmojiAlbumInfoResponse> call, Response<EmojiAlbumInfoResponse> response) {
        // When the redirect reports isSupport, the rest of the handler is skipped.
        if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)", new Object[]{call, response}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumDetailPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        // With no attached view there is nothing to update, so the response is dropped.
        if (presenter.view == null) {
            return;
        }
        if (response.body() == null) {
            return;
        }
        if (!response.body().isSuccess()) {
            // Album is no longer published
            if ("IM.3736".equals(response.body().getErrorCode()) && presenter.view != null) {
                presenter.view.showToast(R.string.im_sticker_un_publish);
            }
            return;
        }
        EmojiAlbumInfoResponse.DataBean data = response.body().getData();
        // The view is not updated here but in the posted runnable, which checks for a view again
        // when it runs.
        HandlerHelper.getInstance().post(new AlbumDetailRunnable(this, data));
    }

    @Override
    public void onFailure(Call<EmojiAlbumInfoResponse> call, Throwable t) {
        RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[]{call, t}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumDetailPresenter$1$PatchRedirect);
    }
}
