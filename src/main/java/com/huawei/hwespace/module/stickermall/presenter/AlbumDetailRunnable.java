/*
 * Carries album detail data from AlbumDetailCallback to the view: it is posted through
 * HandlerHelper and, when run, passes the stored DataBean to showDetail on the presenter reached
 * through the callback.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumInfoResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class AlbumDetailRunnable implements  Runnable{
    final AlbumDetailCallback callback;
    final EmojiAlbumInfoResponse.DataBean data;

    AlbumDetailRunnable(AlbumDetailCallback callback, EmojiAlbumInfoResponse.DataBean data) {
        this.callback = callback;
        this.data = data;
        RedirectProxy.redirect("StickerAlbumDetailPresenter$1$1(com.huawei.hwespace.module.stickermall.presenter.StickerAlbumDetailPresenter$1,com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumInfoResponse$DataBean)",
                new Object[]{callback, data}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumDetailPresenter$1$1$PatchRedirect);
    }

    @Override
    public void run() {
        // A redirect reporting isSupport skips the update.
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerAlbumDetailPresenter$1$1$PatchRedirect).isSupport) {
            return;
        }
        // The view is read at run time rather than when the runnable was posted, so a view that is
        // null by then receives nothing.
        if (callback.presenter.view != null) {
            callback.presenter.view.showDetail(data);
        }
    }
}
