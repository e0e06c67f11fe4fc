/*
 * Base list adapter for the file UI. It leaves Android's item and view methods to subclasses and
 * supplies default hooks they can override: selection, upload and download handler attachment,
 * item deletion, download and open actions, team-space refresh and search state. Every method
 * first calls RedirectProxy.redirect. Most defaults do nothing beyond that call, and the download
 * and open hooks add one debug log call. The only behavior with effect is state: the searching
 * flag and an optional loading listener, to which openLoading and hideLoading forward when one is
 * set.
 */
package com.huawei.it.hwbox.ui.base;

import android.view.View;
import android.widget.BaseAdapter;

import com.huawei.it.hwbox.bizui.myfile.viewholder.HWBoxFileViewHolder;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.observer.HWBoxOnLoadingListener;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

/**
 * Declared abstract and without getCount, getItem, getItemId or getView, which BaseAdapter leaves
 * unimplemented, so each concrete list adapter must supply them.
 */
public abstract class HWBoxBaseAdapter extends BaseAdapter {
    /**
     * Starts false. It changes only through setSearching or direct writes, since the field is
     * public.
     */
    public boolean searching;
    /**
     * Receives the openLoading and hideLoading calls. It is null until setOnLoadingListener is
     * called, and it is protected so subclasses may read or replace it.
     */
    protected HWBoxOnLoadingListener loadingListener;

    public HWBoxBaseAdapter() {
        // When the redirect intercepts, the assignment below is skipped, yet the field still holds
        // false because that is the default for a boolean.
        if (RedirectProxy.redirect("HWBoxBaseAdapter()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.searching = false;
    }

    /**
     * The default is a no-op beyond the redirect call, and the redirect's result is ignored, so it
     * cannot change the outcome. The same holds for every other hook written as a single redirect
     * call.
     */
    public void attachDownloadUIHandler() {
        RedirectProxy.redirect("attachDownloadUIHandler()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    public void attachUploadUIHandler() {
        RedirectProxy.redirect("attachUploadUIHandler()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    public void chooseAll() {
        RedirectProxy.redirect("chooseAll()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    /**
     * Takes the item to remove, but the base class keeps no item list, so nothing is removed here;
     * subclasses holding data must override this.
     */
    public void deleteItem(HWBoxFileFolderInfo hWBoxFileFolderInfo) {
        RedirectProxy.redirect("deleteItem(com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{hWBoxFileFolderInfo}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    public void detachDownloadUIHandler() {
        RedirectProxy.redirect("detachDownloadUIHandler()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    public void detachUploadUIHandler() {
        RedirectProxy.redirect("detachUploadUIHandler()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    public void dismissSelection() {
        RedirectProxy.redirect("dismissSelection()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    public void download(HWBoxFileViewHolder hWBoxFileViewHolder, HWBoxFileFolderInfo hWBoxFileFolderInfo) {
        if (RedirectProxy.redirect("download(com.huawei.it.hwbox.ui.bizui.myfile.HWBoxFileViewHolder,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{hWBoxFileViewHolder, hWBoxFileFolderInfo}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Beyond this one debug log call no action is taken. downloadWithFlag, downloadList,
        // openFileClick and openFileClickWithInfo follow the same pattern.
        HWBoxLogger.debug("");
    }

    /**
     * The boolean is boxed as a Boolean for the redirect and is otherwise unused here.
     */
    public void downloadWithFlag(HWBoxFileViewHolder hWBoxFileViewHolder, HWBoxFileFolderInfo hWBoxFileFolderInfo, boolean z) {
        if (RedirectProxy.redirect("download(com.huawei.it.hwbox.ui.bizui.myfile.HWBoxFileViewHolder,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo,boolean)", new Object[]{hWBoxFileViewHolder, hWBoxFileFolderInfo, new Boolean(z)}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    /**
     * Takes a list of items with one view holder. The base class never reads the list, so null or
     * empty lists are not checked.
     */
    public void downloadList(HWBoxFileViewHolder hWBoxFileViewHolder, List<HWBoxFileFolderInfo> list) {
        if (RedirectProxy.redirect("download(com.huawei.it.hwbox.ui.bizui.myfile.HWBoxFileViewHolder,java.util.List)", new Object[]{hWBoxFileViewHolder, list}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The field is copied to a local before the null check, so the check and the call see the
        // same listener even if setOnLoadingListener runs between them.
        HWBoxOnLoadingListener hWBoxOnLoadingListener = this.loadingListener;
        if (hWBoxOnLoadingListener != null) {
            hWBoxOnLoadingListener.hideLoading();
        }
    }

    public void notChooseAll() {
        RedirectProxy.redirect("notChooseAll()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    public void openFileClick(HWBoxFileViewHolder hWBoxFileViewHolder) {
        if (RedirectProxy.redirect("openFileClick(com.huawei.it.hwbox.ui.bizui.myfile.HWBoxFileViewHolder)", new Object[]{hWBoxFileViewHolder}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    public void openFileClickWithInfo(HWBoxFileViewHolder hWBoxFileViewHolder, HWBoxFileFolderInfo hWBoxFileFolderInfo) {
        if (RedirectProxy.redirect("openFileClick(com.huawei.it.hwbox.ui.bizui.myfile.HWBoxFileViewHolder,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{hWBoxFileViewHolder, hWBoxFileFolderInfo}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    public void openLoading() {
        if (RedirectProxy.redirect("openLoading()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Mirrors hideLoading: with no listener set, a loading request is silently dropped.
        HWBoxOnLoadingListener hWBoxOnLoadingListener = this.loadingListener;
        if (hWBoxOnLoadingListener != null) {
            hWBoxOnLoadingListener.openLoading();
        }
    }

    /**
     * Receives updated team-space info but does nothing after the redirect check, so a subclass
     * that shows team-space data must override it.
     */
    public void refreshTeamSpaceInfo(HWBoxTeamSpaceInfo hWBoxTeamSpaceInfo) {
        if (RedirectProxy.redirect("refreshTeamSpaceInfo(com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo)", new Object[]{hWBoxTeamSpaceInfo}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Null is accepted. It clears the listener, which turns openLoading and hideLoading into
     * no-ops.
     */
    public void setOnLoadingListener(HWBoxOnLoadingListener hWBoxOnLoadingListener) {
        if (RedirectProxy.redirect("setOnLoadingListener(com.huawei.it.hwbox.common.observer.HWBoxOnLoadingListener)", new Object[]{hWBoxOnLoadingListener}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Replaces any earlier listener; only one is held at a time.
        this.loadingListener = hWBoxOnLoadingListener;
    }

    /**
     * Despite the similar name, this does not set searching; the string goes only to the redirect
     * call.
     */
    public void setSearchFlag(String str) {
        RedirectProxy.redirect("setSearchFlag(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }

    public void setSearching(boolean z) {
        if (RedirectProxy.redirect("setSearching(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Stored as given. The base class itself never reads searching, so its effect depends on
        // subclasses.
        this.searching = z;
    }

    /**
     * The position is boxed for the redirect and otherwise ignored.
     */
    public void setSpreadPosition(int i) {
        if (RedirectProxy.redirect("setSpreadPosition(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * The view is passed only to the redirect call; the base class shows no selection UI.
     */
    public void showSelection(View view) {
        RedirectProxy.redirect("showSelection(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseAdapter$PatchRedirect);
    }
}
