/*
 * Delivers one loaded page to the fragment on the handler's thread and tells it whether this is
 * the first page.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

public class LoadedDataTask implements Runnable {
    final DataLoadCallback callback;
    final List data;

    LoadedDataTask(DataLoadCallback callback2, List list) {
        this.callback = callback2;
        this.data = list;
        RedirectProxy.redirect("StickerSinglePresenter$1$1(com.huawei.hwespace.module.stickermall.presenter.StickerSinglePresenter$1,java.util.List)", new Object[]{callback2, list}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$1$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSinglePresenter$1$1$PatchRedirect).isSupport) {
            return;
        }
        // The second argument is true only when page is 1, meaning the first page after
        // construction or refreshData. page is read when the task runs, not when it was posted.
        this.callback.presenter.view.showData(this.data, this.callback.presenter.page == 1);
    }
}
