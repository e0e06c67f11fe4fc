/*
 * Drives the sticker album management screen: loadData, delete and reSort each show the view's
 * progress dialog and enqueue a StickerApi request with a callback that keeps a reference back to
 * this presenter. The callbacks read the shared view field and dismiss the dialog. On success they
 * post a Runnable task that calls back into the view, and delete and sort failures go through
 * onOptionFail. attachView must come before the requests, and detachView sets view to null, which
 * every callback and task checks so that late responses do not reach a dropped view.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.stickermall.view.IStickerManagerView;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

/**
 * 功能描述: 表情专辑管理，数据处理
 */
public class StickerManagerPresenter implements IStickerManagerPresenter {
    /**
     * Package-visible so the callbacks and tasks can read it; null before attachView and after
     * detachView.
     */
    IStickerManagerView view;

    public StickerManagerPresenter() {
        RedirectProxy.redirect("StickerManagerPresenter()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$PatchRedirect);
    }

    @Override
    public void loadData() {
        // If the redirect result reports isSupport the method body is skipped; every method in
        // these classes uses the same guard.
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$PatchRedirect).isSupport) {
            return;
        }

        // View is dereferenced without a null check, so loadData requires a prior attachView.
        view.showProcessDialog();
        // Passes 0L as the query argument; the StickerSetsCallback reaches back to this presenter
        // for its view.
        StickerApi.queryStickerSets(0L).enqueue(new StickerSetsCallback(this));
    }

    @Override
    public void delete(String stickerId) {
        if (RedirectProxy.redirect("delete(java.lang.String)", new Object[]{stickerId}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$PatchRedirect).isSupport) {
            return;
        }

        view.showProcessDialog();
        // stickerId is kept in the DeleteCallback so the success task can tell the view which
        // album was removed.
        StickerApi.deleteStickerSet(stickerId).enqueue(new DeleteCallback(this, stickerId));
    }

    @Override
    public void reSort(List<String> stickerIds) {
        if (RedirectProxy.redirect("reSort(java.util.List)", new Object[]{stickerIds}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$PatchRedirect).isSupport) {
            return;
        }

        // Unlike loadData and delete, reSort tolerates a missing view, and the request is still
        // sent.
        if (view != null) {
            view.showProcessDialog();
        }
        StickerApi.adjustAlbumOrder(stickerIds).enqueue(new SortCallback(this));
    }

    @Override
    public void attachView(IStickerManagerView v) {
        if (RedirectProxy.redirect("attachView(com.huawei.hwespace.module.stickermall.view.IStickerManagerView)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$PatchRedirect).isSupport) {
            return;
        }

        this.view = v;
    }

    @Override
    public void detachView() {
        if (RedirectProxy.redirect("detachView()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$PatchRedirect).isSupport) {
            return;
        }

        view = null;
    }

    /**
     * Shared failure path for the delete and sort callbacks; it shows a failure toast only while a
     * view is attached.
     */
    final void onOptionFail() {
        if (RedirectProxy.redirect("onOptionFail()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerManagerPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (view != null) {
            view.showToast(AppContext.getString(R.string.im_forwardsetfailure));
        }
    }
}
