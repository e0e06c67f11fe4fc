/*
 * Runnable posted by SortCallback after the server confirms a new album order; it only notifies
 * the view through onSortSuccess and carries no data.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class SortSuccessTask implements Runnable {
    final SortCallback callback;

    SortSuccessTask(SortCallback callback) {
        this.callback = callback;
        RedirectProxy.redirect("StickerManagerPresenter$3$1(com.huawei.hwespace.module.stickermall.presenter.StickerManagerPresenter$3)",
                new Object[]{callback}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$3$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$3$1$PatchRedirect).isSupport) {
            return;
        }
        // View is read at run time, so a detach after posting skips the notification.
        if (this.callback.presenter.view != null) {
            this.callback.presenter.view.onSortSuccess();
        }
    }
}
