/*
 * Drives the screen that manages the user's saved single stickers: it loads them, and it moves or
 * deletes a selection. loadData reads FavStickersCache on the calling thread and passes the list
 * straight to the view. Moving and deleting go through one FavStickerDownloader created in the
 * constructor, and only while the network is connected. When offline, the view shows the offline
 * tip and nothing changes.
 */
package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.R;
import com.huawei.hwespace.common.BasePresenter;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.favstickers.model.FavStickerDownloader;
import com.huawei.hwespace.module.stickermall.model.StickerSingleManagerModel;
import com.huawei.hwespace.module.stickermall.view.IStickerSingleManagerView;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.common.network.NetworkUtil;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

public class StickerSingleManagerPresenter extends BasePresenter<StickerSingleManagerModel, IStickerSingleManagerView> {
    /**
     * Created once in the constructor and shared by moveToFront and deleteData. It stays null if
     * the constructor's redirect check returns early.
     */
    private FavStickerDownloader downloader;

    public StickerSingleManagerPresenter(StickerSingleManagerModel stickerSingleManagerModel, IStickerSingleManagerView iStickerSingleManagerView) {
        super(stickerSingleManagerModel, iStickerSingleManagerView);
        if (RedirectProxy.redirect("StickerSingleManagerPresenter(com.huawei.hwespace.module.stickermall.model.StickerSingleManagerModel,com.huawei.hwespace.module.stickermall.view.IStickerSingleManagerView)", new Object[]{stickerSingleManagerModel, iStickerSingleManagerView}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleManagerPresenter$PatchRedirect).isSupport) {
            return;
        }
        this.downloader = new FavStickerDownloader();
    }

    @Override
    protected void onRecycle(IStickerSingleManagerView iStickerSingleManagerView) {
        if (RedirectProxy.redirect("onRecycle(com.huawei.hwespace.module.stickermall.view.IStickerSingleManagerView)", new Object[]{iStickerSingleManagerView}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleManagerPresenter$PatchRedirect).isSupport) {
        }
    }

    /**
     * Checks connectivity first. When offline, the user sees the offline tip and the list is left
     * untouched. When online, the list goes to the downloader as given, with no null or empty
     * check here.
     */
    public void moveToFront(List<FavStickerEntity> list) {
        if (RedirectProxy.redirect("moveToFront(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleManagerPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (!NetworkUtil.isConnected()) {
            getView().showToast(AppContext.getString(R.string.im_offlinetip));
        } else {
            this.downloader.moveStickersToFront(list);
        }
    }

    /**
     * Follows the same offline rule as moveToFront. The selected entities are handed to the
     * downloader, which carries out the deletion.
     */
    public void deleteData(List<FavStickerEntity> list) {
        if (RedirectProxy.redirect("deleteData(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleManagerPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (!NetworkUtil.isConnected()) {
            getView().showToast(AppContext.getString(R.string.im_offlinetip));
        } else {
            this.downloader.deleteStickers(list);
        }
    }

    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleManagerPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Reads from FavStickersCache with no network call, so the screen shows whatever the cache
        // holds even when offline.
        List<FavStickerEntity> itemList = FavStickersCache.INSTANCE.getAllStickerItemFromCache();
        // The view may be gone when this runs, so it is checked before use.
        if (getView() != null) {
            getView().showData(itemList);
        }
    }

    @Override // com.huawei.hwespace.common.IPresenter
    public void onViewAttach() {
        if (RedirectProxy.redirect("onViewAttach()", new Object[0], this, RedirectController.com_huawei_hwespace_module_stickermall_presenter_StickerSingleManagerPresenter$PatchRedirect).isSupport) {
        }
    }
}
