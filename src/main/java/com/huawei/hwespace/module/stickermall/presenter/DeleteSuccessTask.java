/*
 * Runnable posted by DeleteCallback after a confirmed delete; it tells the view which sticker id
 * was removed, reading both the presenter and the id through the callback.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class DeleteSuccessTask implements Runnable {
    final DeleteCallback callback;

    DeleteSuccessTask(DeleteCallback callback) {
        this.callback = callback;
        RedirectProxy.redirect("StickerManagerPresenter$2$1(com.huawei.hwespace.module.stickermall.presenter.StickerManagerPresenter$2)",
                new Object[]{callback}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$2$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$2$1$PatchRedirect).isSupport) {
            return;
        }
        // Checked again at run time because the view can be detached after the task is posted.
        if (this.callback.presenter.view != null) {
            this.callback.presenter.view.onRemoveSuccess(this.callback.stickerId);
        }
    }
}
