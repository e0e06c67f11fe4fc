/*
 * Handles the result of an add-album request started by StickerCategoryPresenter.add. Failures and
 * rejected responses are logged and may show a toast. A successful response marks the sticker
 * album cache for syncing and posts an AddAlbumSuccessTask so the view learns the album name. The
 * presenter's view field is read at each use, and view calls are skipped when it is null.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import android.text.TextUtils;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumAddResponse;
import com.huawei.hwespace.module.sticker.StickerCache;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAlbumCallback implements Callback<EmojiAlbumAddResponse> {
    /**
     * presenter and albumName are package-visible so AddAlbumSuccessTask can reach them.
     */
    final StickerCategoryPresenter presenter;
    final String albumName;

    AddAlbumCallback(StickerCategoryPresenter presenter, String albumName) {
        this.presenter = presenter;
        this.albumName = albumName;
        boolean isSupport = RedirectProxy.redirect("AddStickerAlbumPresenter$1(com.huawei.hwespace.module.stickermall.presenter.AddStickerAlbumPresenter,java.lang.String)",
                new Object[] { presenter, albumName }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_AddStickerAlbumPresenter$1$PatchRedirect).isSupport;
    }

    @Override
    public void onFailure(Call<EmojiAlbumAddResponse> call, Throwable t) {
        if (RedirectProxy.redirect("onFailure(retrofit2.Call,java.lang.Throwable)", new Object[] { call, t }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_AddStickerAlbumPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        Logger.error("STICKER_MALL", "addStickerAlbum onFailure:" + t);
        if (presenter.view == null) {
            return;
        }
        // A network failure shows the generic failure string; the Throwable only goes to the log.
        presenter.view.showToast(AppContext.getString(R.string.im_forwardsetfailure));
        presenter.view.dismissProcessDialog();
    }

    @Override
    public void onResponse(Call<EmojiAlbumAddResponse> call, Response<EmojiAlbumAddResponse> response) {
        if (RedirectProxy.redirect("onResponse(retrofit2.Call,retrofit2.Response)", new Object[] { call, response }, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_AddStickerAlbumPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        // The dialog is dismissed before the body is inspected, so it closes on every response,
        // successful or not.
        if (presenter.view != null) {
            presenter.view.dismissProcessDialog();
        }
        // A null body ends quietly, with only a log line and no toast.
        if (response.body() == null) {
            Logger.error("STICKER_MALL", "addStickerAlbum onResponse body is null");
            return;
        }
        if (! response.body().isSuccess()) {
            Logger.error("STICKER_MALL",
                    "addStickerAlbum onResponse not success,error code:" + response.body().getErrorCode());

            // Only error code IM.3736 produces a toast; any other rejection is just logged, with
            // the dialog already closed.
            if (TextUtils.equals("IM.3736", response.body().getErrorCode())) {
                if (presenter.view != null) {
                    presenter.view.showToast(AppContext.getString(R.string.im_sticker_un_publish));
                }
            }

            return;
        }

        // The sync flag is set before the task is posted, so it is already true when the view
        // hears of the success.
        StickerCache.INSTANCE.needSyncStickerAlbum.set(true);
        HandlerHelper.getInstance().post(new AddAlbumSuccessTask(this));
    }

}
