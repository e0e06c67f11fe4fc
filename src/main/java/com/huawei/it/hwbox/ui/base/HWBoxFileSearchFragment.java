/*
 * Runs the cloud-drive search screen. Trimmed text from the title-bar field passes through a timer
 * to one of three searches picked by searchCategory: 1 searches the user's own files, 2 a team
 * space, and 3 items shared with the user. Paged replies are merged, sorted and shown in the list,
 * or the list is swapped for a no-network or no-content view. currentKeyword, the folder scope and
 * the file-type filter are shared state, and a reply is applied only if it still matches them.
 * initView must run before initData and initListener, which use the views it creates.
 */
package com.huawei.it.hwbox.ui.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.observer.HWBoxDownloadObserver;
import com.huawei.it.hwbox.common.observer.HWBoxEvent;
import com.huawei.it.hwbox.common.observer.HWBoxIOnDownloadCompleteListerser;
import com.huawei.it.hwbox.common.observer.HWBoxOnLoadingListener;
import com.huawei.it.hwbox.common.utils.HWBoxBasePublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxEventTrackingTools;
import com.huawei.it.hwbox.common.utils.HWBoxPublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxItemSelectListener;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxMyFileAdapter;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxMyFileFragment;
import com.huawei.it.hwbox.modules.file.sharetome.HWBoxShareToMeAdapter;
import com.huawei.it.hwbox.modules.file.sharetome.HWBoxShareToMeFragment;
import com.huawei.it.hwbox.service.bizservice.HWBoxShareService;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.bizservice.HWBoxSearchService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.service.local.data.HWBoxFileUtils;
import com.huawei.it.hwbox.threadpoolv2.download.DownloadManager;
import com.huawei.it.hwbox.ui.bizui.groupspace.HWBoxTeamSpaceFileAdapter;
import com.huawei.it.hwbox.ui.bizui.groupspace.HWBoxTeamSpaceFileFragment;
import com.huawei.it.hwbox.ui.bizui.recentlyused.HWBoxRecentFileHelper;
import com.huawei.it.hwbox.ui.util.HWBoxNetworkHelper;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.it.hwbox.ui.util.HWBoxDebounceTimer;
import com.huawei.it.hwbox.ui.util.HWBoxTimerCallback;
import com.huawei.it.hwbox.ui.widget.HWBoxSearchFileCategoryUtils;
import com.huawei.it.hwbox.ui.widget.mylistview.HWBoxMyListView;
import com.huawei.it.hwbox.ui.widget.pulltorefresh.HWBoxPullToRefreshUtils;
import com.huawei.it.w3m.core.eventbus.CommonEvent;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.request.Order;
import com.huawei.sharedrive.sdk.android.modelv2.response.PermissionEntity;
import com.huawei.sharedrive.sdk.android.util.JSONUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The superclass HWBoxBaseFileListFragment supplies context, pagerUtils, categoryLayout and the
 * loading helpers used throughout. As the download-complete listener, this fragment is registered
 * with HWBoxDownloadObserver in onResume and removed in onDestroy. As the loading listener, it is
 * handed to the adapter in initData.
 */
public class HWBoxFileSearchFragment extends HWBoxBaseFileListFragment implements HWBoxIOnDownloadCompleteListerser, HWBoxOnLoadingListener {
    /**
     * Class-wide flag read through isSearch(). initView and onResume set it true. onDestroy and
     * every row click that opens another page set it false, so it is true only while this screen
     * is the one in use. Because it is static, all instances share one value.
     */
    private static boolean isSearching;
    protected HWBoxListAdapter adapter;
    private com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam bottomBar;
    private HWBoxFileJumpEntity jumpEntity;
    private RelativeLayout titleBackLayout;
    private RelativeLayout titleCancelLayout;
    private RelativeLayout searchCancelLayout;
    private View popupShadowView;
    /**
     * Chooses both the adapter in initData and the search request in searchRefreshUI: 1 for
     * my-file search, 2 for team-space search, 3 for shared-to-me search. Any other value leaves
     * the adapter null and sends no request. It defaults to 1 and is replaced by the jump entity's
     * source type in initParam.
     */
    private int searchCategory;
    private EditText searchEditText;
    /**
     * Search range sent to the services. "0" is the value used when the whole space is searched:
     * the searchAll branch and every fallback in searchFolderSelected1. Otherwise it holds the id
     * of folderInfo.
     */
    private String folderId;
    private PermissionEntity permissionEntity;
    private HWBoxTeamSpaceInfo teamSpaceInfo;
    private HWBoxFileFolderInfo folderInfo;
    /**
     * The one list instance handed to whichever adapter initData builds and passed as the first
     * argument of listView.updateData. deleteShareOnClick, oneBoxEventBusEx and onDownloadComplete
     * look items up in it. Assigning a new list here would separate them from the list the adapter
     * was built with.
     */
    private List<HWBoxFileFolderInfo> dataList;
    /**
     * Holds every page of the current search. search() clears it and each successful reply appends
     * to it. The sorted whole is then pushed to the list, so a second page adds to the first
     * instead of replacing it.
     */
    private List<HWBoxFileFolderInfo> searchResults;
    private RelativeLayout noNetLayout;
    private RelativeLayout emptyFileLayout;
    private RelativeLayout listLayout;
    private HWBoxMyListView listView;
    private WeEmptyView noNetEmptyView;
    private WeEmptyView noFileEmptyView;
    private HWBoxDebounceTimer searchTimer;
    /**
     * Copied from the jump entity; it is passed only to the team-space adapter.
     */
    private boolean recentlySearch;
    /**
     * Keyword supplied by the caller through the jump entity; it is fixed after initParam. When it
     * is non-empty, initData prefills the field and shows the back button, and searchTeamSpaceFile
     * switches to its whole-space parameters.
     */
    private String searchKeyword;
    /**
     * The keyword the screen shows results for. searchIf updates it as soon as the trimmed text
     * changes, before the timer fires, and every reply is compared against it so late answers for
     * older text are dropped. An empty value means no search, and it also makes the cancel button
     * post the hide-search event.
     */
    private String currentKeyword;
    /**
     * Offset sent with the next file search. search() resets it to 0, and dealSearchResultPage
     * advances it by the size of each full page. Share-to-me search neither sends nor advances it.
     */
    private int pageOffset;
    /**
     * Set when a row click opens another page. onStart or onHiddenChanged(false) then reruns the
     * current search once and clears it, so the list reloads when the screen comes back.
     */
    private boolean needRefresh;
    /**
     * The item waiting for a download-then-share. oneBoxEventBusEx sets it together with
     * waitingDownload, and onDownloadComplete consumes both. While waitingDownload is true,
     * further share events are ignored; onStop clears the flag.
     */
    private HWBoxFileFolderInfo selectedInfo;
    private boolean waitingDownload;
    /**
     * True from onResume until onStop; oneBoxEventBus drops events while it is false.
     */
    private boolean visibleFlag;
    private RelativeLayout titleBarView;
    /**
     * Checked items that feed the bottom bar. Checking an item in setChooseItem clears the list
     * first, so that path leaves one entry. Cancel, select-all and chooseItemAll empty it.
     */
    private ArrayList<HWBoxFileFolderInfo> selectedItems;

    static {
        // Every method here starts the same way: RedirectProxy.redirect is called with the
        // method's signature. When the result has isSupport set, the method returns at once,
        // handing back result.result if it has a return value, and its own body is skipped. Here
        // that means isSearching is cleared only when no redirect is supported.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public HWBoxFileSearchFragment() {
        // Sets the defaults that initParam may overwrite: category 1, folder "0", empty keywords,
        // an empty selection, and a search timer built with 800 for both of its arguments.
        // visibleFlag starts true, so events are accepted before the first onStop.
        if (RedirectProxy.redirect("HWBoxFileSearchFragment()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        this.titleBarView = null;
        this.searchCategory = 1;
        this.folderId = "0";
        this.dataList = new ArrayList<>();
        this.searchResults = new ArrayList<>();
        this.searchTimer = new HWBoxDebounceTimer(800L, 800L);
        this.recentlySearch = false;
        this.searchKeyword = "";
        this.currentKeyword = "";
        this.pageOffset = 0;
        this.needRefresh = false;
        this.selectedInfo = null;
        this.waitingDownload = false;
        this.visibleFlag = true;
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Routes a clicked share-to-me row. A null item, or one whose shareWith equals "received"
     * ignoring case, opens a new share-to-me page wrapping it. Anything else opens as a folder
     * through HWBoxMainFragmentActivity. The null test comes first, so getShareWith is never
     * called on null.
     */
    private void onItemClickEx(HWBoxFileFolderInfo info) {
        if (RedirectProxy.redirect("onItemClickListenerEx(com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{info}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (info == null || "received".equalsIgnoreCase(info.getShareWith())) {
            HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity(3, 1);
            jumpEntity.setFileFolderInfo(info);
            this.pagerUtils.nextPager(HWBoxShareToMeFragment.newFragment(jumpEntity));
        } else {
            HWBoxMainFragmentActivity.openFolder(context, info);
        }
    }

    /**
     * Second half of the share flow, reached only through the filters in oneBoxEventBus. The event
     * string is parsed as JSON into an HWBoxFileFolderInfo and matched with equals against
     * dataList. The first match becomes selectedInfo, waitingDownload is raised, and the adapter
     * is asked to download it for sharing; onDownloadComplete finishes the share. An empty string,
     * no match, or a parse ClientException (which is logged) leaves the state untouched.
     */
    private void oneBoxEventBusEx(HWBoxEvent event) {
        if (RedirectProxy.redirect("oneBoxEventBusEx(com.huawei.it.hwbox.common.observer.HWBoxEvent)", new Object[]{event}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        String eventStr = event.getEventStr();
        if (TextUtils.isEmpty(eventStr)) {
            return;
        }
        try {
            HWBoxFileFolderInfo info = JSONUtil.stringToObject(eventStr, HWBoxFileFolderInfo.class);
            if (this.dataList != null && this.dataList.size() > 0) {
                for (int i = 0; i < this.dataList.size(); i++) {
                    HWBoxFileFolderInfo info1 = this.dataList.get(i);
                    if (info != null && info.equals(info1)) {
                        this.waitingDownload = true;
                        this.selectedInfo = this.dataList.get(i);
                        if (this.adapter instanceof HWBoxListAdapter) {
                            this.adapter.downloadToShare(this.selectedInfo);
                        }
                        return;
                    }
                }
            }
        } catch (ClientException clientException) {
            HWBoxLogger.error("ex:" + clientException);
        }
    }

    /**
     * Handles a new file-type choice from the category header. selectedCategory holds the last
     * category, so picking the same one again does nothing. Otherwise the header is updated and,
     * when a keyword is active, the search restarts from offset 0 and the list scrolls to the top.
     * Replies sent under the old filter then fail the file-type comparison in getSearchCallBack
     * and are discarded.
     */
    private void searchCategorySelected1(int category) {
        if (RedirectProxy.redirect("searchCategorySelected1(int)", new Object[]{new Integer(category)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("category:" + category);
        if (this.selectedCategory == category) {
            return;
        }
        this.selectedCategory = category;
        this.categoryLayout.setCategoryStatus(category);
        this.hideLoading3();
        this.adapter.setSearchKeyword(this.currentKeyword);
        if (!TextUtils.isEmpty(this.currentKeyword)) {
            this.openLoading2();
            this.search(this.currentKeyword);
            this.listView.setSelection(0);
        }
    }

    /**
     * Handles a scope choice from the header, stored in searchScope; repeating the same
     * value is ignored. "searchCurrent" with a known folderInfo narrows folderId to that folder's
     * id. "searchAll", any other value, or a missing folderInfo widens it to "0". Example: scope
     * "searchCurrent" with folder id "f1" gives folderId "f1", and switching back to "searchAll"
     * restores "0". An active keyword is then searched again from the top.
     */
    private void searchFolderSelected1(String currentFolder) {
        if (RedirectProxy.redirect("searchFolderSelected1(java.lang.String)", new Object[]{currentFolder}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("currentFolder:" + currentFolder);
        if (this.searchScope.equalsIgnoreCase(currentFolder)) {
            return;
        }
        this.searchScope = currentFolder;
        if (currentFolder.equalsIgnoreCase("searchAll")) {
            this.folderId = "0";
        } else if (this.searchScope.equalsIgnoreCase("searchCurrent")) {
            if (this.folderInfo != null) {
                this.folderId = this.folderInfo.getId();
            } else {
                this.folderId = "0";
            }
        } else {
            this.folderId = "0";
        }
        this.categoryLayout.setSearchFolderStatus(currentFolder);
        this.hideLoading3();
        this.adapter.setSearchKeyword(this.currentKeyword);
        if (!TextUtils.isEmpty(this.currentKeyword)) {
            this.openLoading2();
            this.search(this.currentKeyword);
            this.listView.setSelection(0);
        }
    }

    /**
     * Entry point for every text change, called with trimmed text. Empty text clears
     * currentKeyword and the results. When offline, it only dismisses the loading view and shows a
     * toast, leaving currentKeyword unchanged. New text becomes currentKeyword at once and shows
     * loading. Example: typing "a" then "ab" sets currentKeyword to "ab" immediately, so a late
     * reply for "a" fails the keyword check in the callbacks.
     */
    private void searchIf(String searchText) {
        if (RedirectProxy.redirect("searchIf(java.lang.String)", new Object[]{searchText}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(searchText)) {
            this.currentKeyword = "";
            this.emptyData();
            return;
        }
        this.searchCancelLayout.setVisibility(View.VISIBLE);
        if (!HWBoxNetworkHelper.isConnected()) {
            this.dismissLoading();
            HWBoxSplitPublicTools.setToast(R.string.onebox_allfile_network_inavailable);
            return;
        }
        if (!searchText.equals(this.currentKeyword)) {
            this.currentKeyword = searchText;
            this.openLoading2();
        }
        if (this.searchTimer != null) {
            // The callback captures this call's searchText. When the timer finishes and that text
            // is still currentKeyword, it passes it to the adapter's setSearchKeyword and calls
            // search(), which resets paging before sending the request.
            this.searchTimer.setCallback(new HWBoxTimerCallback() {
                {
                    boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$7(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment,java.lang.String)",
                            new Object[]{HWBoxFileSearchFragment.this, searchText}, this,
                            RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$7$PatchRedirect).isSupport;
                }

                @Override
                public void onFinish() {
                    if (RedirectProxy.redirect("onFinish()", new Object[0], this,
                            RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$7$PatchRedirect).isSupport) {
                        return;
                    }
                    HWBoxLogger.debug("key:" + searchText);
                    if (!searchText.equals(HWBoxFileSearchFragment.this.currentKeyword)) {
                        return;
                    }
                    HWBoxFileSearchFragment.this.adapter.setSearchKeyword(searchText);
                    if (!TextUtils.isEmpty(searchText)) {
                        HWBoxFileSearchFragment.this.search(searchText);
                    }
                }
            });
            this.searchTimer.start();
        }
    }

    /**
     * Sends one request for the current page without touching pageOffset or searchResults. That is
     * why loadMore can call it directly for the next page, while search() resets both first. The
     * scope flag is whether searchScope equals "searchCurrent", and the filter is
     * fileTypeFilter's file types; share-to-me search uses neither. An empty keyword sends
     * nothing.
     */
    private void searchRefreshUI(String dataKeyWord) {
        if (RedirectProxy.redirect("searchRefreshUI(java.lang.String)", new Object[]{dataKeyWord}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("keyWord:" + dataKeyWord);
        boolean isCurrentFolder = this.searchScope.equals("searchCurrent");
        String categroySelect = this.fileTypeFilter.getFileTypes();
        if (!TextUtils.isEmpty(dataKeyWord)) {
            // Category values other than 1, 2 and 3 send no request.
            switch (this.searchCategory) {
                case 3: {
                    this.searchShareToMe(dataKeyWord);
                    break;
                }
                case 2: {
                    this.searchTeamSpaceFile(dataKeyWord, isCurrentFolder, categroySelect);
                    break;
                }
                case 1: {
                    this.searchMyFile(dataKeyWord, isCurrentFolder, categroySelect);
                }
            }
        }
    }

    /**
     * Installs a hidden, empty bottom bar, so the screen shows no action bar until an item is
     * checked.
     */
    private void setBottomBar() {
        if (RedirectProxy.redirect("setBottomBar()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        this.bottomBar = new com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam<>();
        this.bottomBar.setHidden(true);
        setBottomParam(this.bottomBar);
    }

    /**
     * Rebuilds the bottom bar from scratch on every call instead of editing the previous one. A
     * null list is treated as empty. An empty list keeps the bar hidden, one item sets select type
     * 1, and two or more set type 2. Choose mode and the source type are always set. The
     * share-home flag is raised only when folderInfo's source type is "sharehome" and its id is
     * "-1". For source type 3, shareWith comes from folderInfo and defaults to "received".
     */
    private void setChooseBottomBar(List<HWBoxFileFolderInfo> infoList, int type) {
        if (RedirectProxy.redirect("setChooseBottomBar(java.util.List,int)", new Object[]{infoList, new Integer(type)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        List<HWBoxFileFolderInfo> items = infoList;
        if (infoList == null) {
            items = new ArrayList<>();
        }
        this.bottomBar = new com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam<>();
        this.bottomBar.setHidden(true);
        if (items.size() > 0) {
            this.bottomBar.setHidden(false);
            this.bottomBar.setSelectType(2);
            if (items.size() == 1) {
                this.bottomBar.setSelectType(1);
            }
        }

        this.bottomBar.setChooseMode(true);
        this.bottomBar.setSelectedItems(items);
        this.bottomBar.setSourceType(type);
        if (this.folderInfo != null && "sharehome".equals(this.folderInfo.getSourceType()) && "-1".equalsIgnoreCase(this.folderInfo.getId())) {
            this.bottomBar.setShareHome(true);
        }
        if (3 == type) {
            this.bottomBar.setShareWith(this.folderInfo != null ? this.folderInfo.getShareWith() : "received");
        }
        setBottomParam(this.bottomBar);
    }

    /**
     * Applies a checkbox change reported by an adapter. Checking clears the selection and stores
     * just this item; unchecking removes it if present; a null item is ignored. The adapter is
     * then redrawn and the bar rebuilt with the given source type: 1, 2 or 3, depending on which
     * adapter reported it. Example: checking A then B leaves [B], and unchecking B leaves [] and
     * hides the bar.
     */
    private void setChooseItem(boolean isChecked, HWBoxFileFolderInfo info, int type) {
        if (RedirectProxy.redirect("setChooseItem(boolean,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo,int)",
                new Object[]{new Boolean(isChecked), info, new Integer(type)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (info == null) {
            return;
        }
        if (isChecked) {
            this.selectedItems.clear();
            if (!this.selectedItems.contains(info)) {
                this.selectedItems.add(info);
            }
        } else if (this.selectedItems.contains(info)) {
            this.selectedItems.remove(info);
        }
        this.adapter.notifyDataSetChanged();
        setChooseBottomBar(this.selectedItems, type);
    }

    /**
     * Guard for onDownloadComplete. An item counts only if it is non-null and both its owner id,
     * resolved with the context, and its file id are non-empty.
     */
    private boolean checkInfo(HWBoxFileFolderInfo info) {
        RedirectProxy.Result result = RedirectProxy.redirect("checkInfo(com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                new Object[]{info}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return info != null && !TextUtils.isEmpty(HWBoxSplitPublicTools.getOwnerId(this.context, info)) && !TextUtils.isEmpty(HWBoxSplitPublicTools.getFileId(info));
    }

    /**
     * Passes the keyword to the adapter, skipped when no adapter was built because searchCategory
     * is outside 1 to 3.
     */
    private void setSearchFlag(String currentKeyword) {
        if (RedirectProxy.redirect("setSearchFlag(java.lang.String)", new Object[]{currentKeyword}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("flag:" + currentKeyword);
        if (this.adapter != null) {
            this.adapter.setSearchKeyword(currentKeyword);
        }
    }

    /**
     * File-search replies always take the paged path, so a full page can turn on loading more.
     */
    private void dealSearchResult(List<HWBoxFileFolderInfo> newInfos) {
        if (RedirectProxy.redirect("dealSearchResult(java.util.List)", new Object[]{newInfos}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        dealSearchResultPage(newInfos, true);
    }

    /**
     * Builds a new title bar on each call but inflates the search title view only once, keeping it
     * in titleBarView. onHiddenChanged can therefore call this again without losing the edit text,
     * its text or its listeners. The lookups here create searchEditText, titleBackLayout,
     * titleCancelLayout and searchCancelLayout, which initData and initListener rely on.
     */
    private void setTitleBar(HWBoxFileFolderInfo folderInfo) {
        if (RedirectProxy.redirect("setTitleBar(com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{folderInfo}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar titleBar = new com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar();
        if (this.titleBarView == null) {
            this.titleBarView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.onebox_title_search, null);
            this.titleBackLayout = this.titleBarView.findViewById(R.id.tittle_search_back_ll);
            this.titleCancelLayout = this.titleBarView.findViewById(R.id.tittle_search_cancle_ll);
            this.searchEditText = this.titleBarView.findViewById(R.id.tittle_search_et);
            searchEditText.setHint(HWBoxPublicTools.getResString(R.string.onebox_cloud_content_search));
            this.searchCancelLayout = this.titleBarView.findViewById(R.id.btn_search_cancle);
        }
        titleBar.setCustomView(this.titleBarView);
        title3(false);
        setTitleParam(titleBar);
    }

    /**
     * Merges one reply into the screen. With isPullLoad, a page of 30 or more items enables
     * loading more and advances pageOffset by its size; a shorter page, or a non-paged reply,
     * disables it. Example: from offset 0, a page of 30 sets offset 30 and enables pulling. A next
     * page of 12 then disables it, leaves offset at 30 and brings the results to 42. A null list
     * adds nothing but still refreshes the views.
     */
    private void dealSearchResultPage(List<HWBoxFileFolderInfo> newInfos, boolean isPullLoad) {
        if (RedirectProxy.redirect("dealSearchResult(java.util.List,boolean)", new Object[]{newInfos, new Boolean(isPullLoad)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("isPullLoad:" + isPullLoad);
        this.listView.resetState();
        if (isPullLoad) {
            if (newInfos != null && newInfos.size() >= 30) {
                this.listView.setPullLoadEnable(true);
                this.pageOffset += newInfos.size();
            } else {
                this.listView.setPullLoadEnable(false);
            }
        } else {
            this.listView.setPullLoadEnable(false);
        }
        if (newInfos != null) {
            this.searchResults.addAll(newInfos);
        }
        // Sorting runs over the whole accumulated list each time, so rows from earlier pages can
        // change position when a later page arrives.
        notifyDatas(this.dataList, HWBoxPublicTools.sortSearchFiles(this.searchResults), this.adapter);

        if (this.searchResults.size() > 0) {
            showHasData();
        } else {
            showNoData();
        }
        this.listView.stopRefresh();
    }

    /**
     * Resets to the blank state used for an empty field. It hides the clear button, both empty
     * views and the loading view, stops paging and refresh, and drops all results and any adapter
     * selection. It then pushes the empty list to the view. The list layout is not re-shown here.
     */
    private void emptyData() {
        if (RedirectProxy.redirect("emptyData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        this.searchCancelLayout.setVisibility(View.GONE);
        HWBoxBasePublicTools.hideView(this.noNetLayout);
        HWBoxBasePublicTools.hideView(this.emptyFileLayout);
        this.dismissLoading();
        this.listView.setPullLoadEnable(false);
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
        this.searchResults.clear();
        this.selectNotAll();
        this.notifyDatas(this.dataList, this.searchResults, this.adapter);
    }

    /**
     * Builds the title cancel action. With no active keyword, it also posts a "hideSearchEvent"
     * BusEvent. In every case it hides the keyboard, clears selectedItems, resets the bottom bar
     * for the current category and steps the pager back from this fragment.
     */
    private View.OnClickListener getCancelClickListener() {
        RedirectProxy.Result result = RedirectProxy.redirect("getL()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (View.OnClickListener) result.result;
        }
        return new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$5(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("tittleSearchCancelLl");
                if (TextUtils.isEmpty(HWBoxFileSearchFragment.this.currentKeyword)) {
                    //通知父类Fragment，收起搜索界面
                    CommonEvent busEvent = new CommonEvent();
                    busEvent.setType("hideSearchEvent");
                    busEvent.setValue(true);
                    EventBus.getDefault().post(busEvent);
                }
                HWBoxFileSearchFragment.this.hideSoftInput();
                HWBoxFileSearchFragment.this.selectedItems.clear();
                HWBoxFileSearchFragment.this.setChooseBottomBar(HWBoxFileSearchFragment.this.selectedItems, HWBoxFileSearchFragment.this.searchCategory);
                HWBoxFileSearchFragment.this.pagerUtils.prePager(HWBoxFileSearchFragment.this, false);
            }
        };
    }

    /**
     * onRefresh only logs, so pulling down does not reload anything. onLoadMore fetches the next
     * page through loadMore.
     */
    private XListView.OnXListListener getOnLoadMoreListener() {
        RedirectProxy.Result result = RedirectProxy.redirect("getOnLoadMore()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (XListView.OnXListListener) result.result;
        }
        return new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$6(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$6$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$6$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("HWBoxBaseFragment", "onLoadMore");
                HWBoxFileSearchFragment.this.loadMore();
            }
        };
    }

    /**
     * Needs both the edit text and a host context; if either is missing, nothing happens.
     */
    private void showSoftInput() {
        if (RedirectProxy.redirect("showSoftInput()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.searchEditText != null && getHostContext() != null) {
            HWBoxPublicTools.showSoftInput(this.searchEditText, getHostContext());
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        isSearching = false;
    }

    /**
     * Static accessor for isSearching, so other code can check it without holding an instance.
     */
    public static boolean isSearch() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSearch()", new Object[0], null,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return isSearching;
    }

    /**
     * Requests the page at the current pageOffset for currentKeyword. Results append because,
     * unlike search(), nothing is cleared first.
     */
    private void loadMore() {
        if (RedirectProxy.redirect("loadMore()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("searchName:" + this.currentKeyword);
        this.searchRefreshUI(this.currentKeyword);
    }

    /**
     * Stores the jump entity under "NEXT_PAGER_PARAM", the key initParam reads back. A null entity
     * leaves every constructor default in place.
     */
    public static HWBoxFileSearchFragment newFragment(HWBoxFileJumpEntity jumpEntity) {
        RedirectProxy.Result result = RedirectProxy.redirect("newFragment(com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity)",
                new Object[]{jumpEntity}, null,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (HWBoxFileSearchFragment) result.result;
        }
        HWBoxFileSearchFragment fragment = new HWBoxFileSearchFragment();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putSerializable("NEXT_PAGER_PARAM", jumpEntity);
        fragment.setArguments(argumentsBundle);
        return fragment;
    }

    /**
     * Chooses between the two empty views by checking the network when it runs: offline shows the
     * no-network view, online shows the no-content view. In both cases the list layout is hidden
     * and the adapter selection is cleared.
     */
    private void showNoData() {
        if (RedirectProxy.redirect("noData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        this.selectNotAll();
        boolean netConnected = HWBoxNetworkHelper.isConnected();
        if (!netConnected) {
            HWBoxBasePublicTools.hideView(this.listLayout);
            HWBoxBasePublicTools.showView(this.noNetLayout);
            HWBoxBasePublicTools.hideView(this.emptyFileLayout);
        } else {
            HWBoxBasePublicTools.hideView(this.listLayout);
            HWBoxBasePublicTools.hideView(this.noNetLayout);
            HWBoxBasePublicTools.showView(this.emptyFileLayout);
        }
    }

    /**
     * Reorders the result list with setListViewItemTop, then hands dataList and the reordered list
     * to the list view together with the fragment's adapter field.
     */
    private void notifyDatas(List<HWBoxFileFolderInfo> topSortData, List<HWBoxFileFolderInfo> listSortData, BaseAdapter adapter) {
        if (RedirectProxy.redirect("notifyDatas(java.util.List,java.util.List,android.widget.BaseAdapter)",
                new Object[]{topSortData, listSortData, adapter}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        List<HWBoxFileFolderInfo> dataLists = HWBoxPublicTools.setListViewItemTop(listSortData);
        this.listView.updateData(topSortData, dataLists, this.adapter);
    }

    /**
     * Removes the item from the adapter before the server answers. If the download manager holds a
     * task for it, that task is removed too, so no transfer goes on for a file being deleted.
     * HWBoxFileService then deletes it. On success, the current search reruns from offset 0 and
     * the file leaves the recently used list. On failure, the error is only logged and the earlier
     * removal from the adapter is not undone here.
     */
    @Override
    public void deleteFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        if (RedirectProxy.redirect("deleteFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{param}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        HWBoxFileFolderInfo fileItem = param.getFileFolderInfo();
        if (fileItem == null) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.removeItem(fileItem);
        }
        String taskId = DownloadManager.getInstance().getTaskId(context, fileItem);
        // Only a non-empty task id that the manager still reports as existing is removed; anything
        // else is skipped.
        if (!TextUtils.isEmpty(taskId) && DownloadManager.getInstance().isTaskExist(taskId)) {
            DownloadManager.getInstance().removeTask(taskId);
        }
        HWBoxFileService.deleteFile(context, fileItem, new HWBoxCallback<String>() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$12(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{HWBoxFileSearchFragment.this, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$12$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(String file) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String)", new Object[]{file}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$12$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxFileSearchFragment.this.search(HWBoxFileSearchFragment.this.currentKeyword);
                HWBoxRecentFileHelper.deleteRecentlyUsed(HWBoxFileSearchFragment.this.context, fileItem);
            }

            @Override
            public boolean onFail(ClientException exception) {
                RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
                        new Object[]{exception}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$12$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                HWBoxLogger.error("exc:" + exception);
                return false;
            }
        });
    }

    /**
     * A successful rename reruns the current search so the new name is matched and sorted again.
     * The return value always comes from the superclass.
     */
    @Override
    public boolean renameFile(boolean result, HWBoxFileFolderInfo fileItem, ClientException exception) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("renameFile(boolean,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo,com.huawei.sharedrive.sdk.android.exception.ClientException)",
                new Object[]{new Boolean(result), fileItem, exception}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Boolean) redirectResult.result;
        }
        if (result) {
            this.search(this.currentKeyword);
        }
        return super.renameFile(result, fileItem, exception);
    }

    /**
     * Reads the jump entity stored by newFragment; bundle must be non-null. Without an entity, the
     * constructor defaults stand. folderId takes the folder's file id through
     * HWBoxSplitPublicTools. searchCategory, recentlySearch and searchKeyword are copied straight
     * from the entity.
     */
    @Override
    protected void initParam(Bundle bundle) {
        if (RedirectProxy.redirect("initParam(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        this.jumpEntity = (HWBoxFileJumpEntity) bundle.getSerializable("NEXT_PAGER_PARAM");
        if (this.jumpEntity != null) {
            this.teamSpaceInfo = this.jumpEntity.getTeamSpaceInfo();
            this.folderInfo = this.jumpEntity.getFileFolderInfo();
            this.permissionEntity = this.jumpEntity.getPermissionEntity();
            if (this.folderInfo != null) {
                this.folderId = HWBoxSplitPublicTools.getFileId(this.folderInfo);
            }

            this.searchCategory = this.jumpEntity.getSourceType();
            this.recentlySearch = this.jumpEntity.isRecentlySearch();
            this.searchKeyword = this.jumpEntity.getSearchKeword();
        }
    }

    /**
     * Follows the same pattern as deleteFile: the row is removed first and the search reruns on
     * success. There is no download-task or recently used cleanup, and a failure returns false
     * without logging.
     */
    @Override
    public void deleteFolder(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        if (RedirectProxy.redirect("deleteFolder(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{param}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxFileFolderInfo fileItem = param.getFileFolderInfo();
        HWBoxLogger.debug("");
        if (fileItem == null) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.removeItem(fileItem);
        }
        HWBoxFileService.deleteFolder(context, fileItem, new HWBoxCallback<String>() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$13(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$13$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(String o) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String)", new Object[]{o}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$13$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxFileSearchFragment.this.search(HWBoxFileSearchFragment.this.currentKeyword);
            }

            @Override
            public boolean onFail(ClientException exception) {
                RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
                        new Object[]{exception}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$13$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                return false;
            }
        });
    }

    /**
     * Only logs; deleting several files takes no action on this screen.
     */
    @Override
    public void deleteMulFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        if (RedirectProxy.redirect("deleteMulFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{param}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    /**
     * Needs initView (listView, categoryLayout) and setTitleBar (searchEditText, titleBackLayout) to
     * have run. The category header is wired for every category except 3, where it is hidden. The
     * adapter is built by category and switched to search mode with paths shown. If none is built,
     * setAdapter receives null.
     */
    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.searchCategory != 3) {
            this.categoryLayout.setHeadCategoryListener(this.getSearchCategoryListener());
            this.categoryLayout.setBaseFragment(this);
        } else {
            this.categoryLayout.setVisibility(View.GONE);
        }
        switch (this.searchCategory) {
            case 1:
                this.initMyFileAdapter();
                break;
            case 2:
                this.initTeamSpaceFileAdapter();
                break;
            case 3:
                this.initShareToMeAdapter();
        }
        if (this.adapter != null) {
            this.adapter.setSearchMode(true);
            this.adapter.setShowPath(true);
            this.adapter.setOnLoadingListener(this);
        }
        this.listView.setAdapter(this.adapter);
        // A caller-supplied keyword is written into the field with the cursor at its end, the back
        // button is shown and the keyboard hidden. Without one, the back button is hidden and the
        // keyboard is raised for typing. setText reaches searchIf only if initListener has already
        // attached the watcher.
        if (!TextUtils.isEmpty(this.searchKeyword)) {
            titleBackLayout.setVisibility(View.VISIBLE);
            this.searchEditText.setText(this.searchKeyword);
            this.searchEditText.setSelection(this.searchEditText.getText().length());
            this.hideSoftInput();
        } else {
            titleBackLayout.setVisibility(View.GONE);
            this.showSoftInput();
        }
    }

    /**
     * Starts a fresh search: the offset goes back to 0, collected results and the adapter
     * selection are cleared, and one request is sent for the first page. A null or empty name
     * still clears searchResults but sends nothing, and the list view is not refreshed in that
     * case.
     */
    public void search(String searchName) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{searchName}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("name:" + searchName);
        this.pageOffset = 0;
        this.searchResults.clear();
        this.selectNotAll();
        if (searchName != null && !"".equals(searchName)) {
            this.setSearchFlag(searchName);
            this.searchRefreshUI(searchName);
        }
    }

    /**
     * Removes a share for fileItem through HWBoxShareService. On success, the returned item is
     * removed from dataList and the adapter if dataList contains it. The no-data or list view is
     * then chosen by whether dataList still has entries. A failure is logged with the exception
     * message and returns false. For items of type 1, the recently used entry is removed right
     * after the request is sent, before its outcome is known.
     */
    @Override
    protected void deleteShareOnClick(W3Dialog customDialog, com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam bottomBar,
            final HWBoxFileFolderInfo fileItem, ArrayList<HWBoxFileFolderInfo> selectedItems) {
        if (RedirectProxy.redirect("deleteShareOnClick(com.huawei.it.w3m.widget.dialog.W3Dialog,com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo,java.util.ArrayList)",
                new Object[]{customDialog, bottomBar, fileItem, selectedItems}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (fileItem == null) {
            return;
        }
        HWBoxShareService.deleteShare(context, fileItem, new HWBoxCallback<HWBoxFileFolderInfo>() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$14(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$14$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(HWBoxFileFolderInfo info) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{info}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$14$PatchRedirect).isSupport) {
                    return;
                }
                if (HWBoxFileSearchFragment.this.dataList.contains(info)) {
                    HWBoxFileSearchFragment.this.dataList.remove(info);
                    if (HWBoxFileSearchFragment.this.adapter != null) {
                        HWBoxFileSearchFragment.this.adapter.removeItem(info);
                        HWBoxFileSearchFragment.this.adapter.notifyDataSetChanged();
                    }
                }

                if (HWBoxFileSearchFragment.this.dataList != null && HWBoxFileSearchFragment.this.dataList.size() > 0) {
                    HWBoxFileSearchFragment.this.showHasData();
                } else {
                    HWBoxFileSearchFragment.this.showNoData();
                }
            }

            @Override
            public boolean onFail(ClientException exception) {
                RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
                        new Object[]{exception}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$14$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                HWBoxLogger.error("HWBoxBaseFragment", "Delete Shared To me Failed, info:" + exception.getMessage());
                return false;
            }
        });
        if (fileItem.getType() == 1) {
            HWBoxRecentFileHelper.deleteRecentlyUsed(context, fileItem);
        }
    }

    /**
     * Searches the "private" space for the owner id from HWBoxShareDriveModule, within folderId,
     * starting at pageOffset, newest modification first. The reply goes through getSearchCallBack
     * with the same name, scope and filter, so a stale answer can be recognised.
     */
    public void searchMyFile(String searchName, boolean currentFolder, String dataType) {
        if (RedirectProxy.redirect("searchMyFile(java.lang.String,boolean,java.lang.String)",
                new Object[]{searchName, new Boolean(currentFolder), dataType}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("name:" + searchName);
        this.openLoading2();
        Order order = new Order();
        order.setDirection("DESC");
        order.setField("modifiedAt");
        HWBoxSearchService.searchFiles(context, "private", HWBoxShareDriveModule.getInstance().getOwnerID(), folderId, searchName, pageOffset, order, 5,
                "OneBox", "OneBox", null, currentFolder, dataType, this.getSearchCallBack(searchName, currentFolder, dataType));
    }

    @Override
    public void onTitleClickListener(View view, int clickPostion) {
        if (RedirectProxy.redirect("onTitleClickListener(android.view.View,int)", new Object[]{view, new Integer(clickPostion)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        super.onTitleClickListener(view, clickPostion);
    }

    /**
     * Searches items shared with the user. shareWith defaults to "received" and is taken from
     * folderInfo when one was passed in. The reply is a single batch: it is applied only if
     * searchName still equals currentKeyword. It then goes to dealSearchResultPage with isPullLoad
     * false, which turns off loading more and leaves pageOffset alone.
     */
    public void searchShareToMe(final String searchName) {
        if (RedirectProxy.redirect("searchShareToMe(java.lang.String)", new Object[]{searchName}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        Order order = new Order();
        order.setDirection("DESC");
        order.setField("modifiedAt");
        String shareWith = "received";
        if (this.folderInfo != null) {
            shareWith = this.folderInfo.getShareWith();
        }
        HWBoxSearchService.searchShareToMe(context, searchName, this.folderId, shareWith, new HWBoxCallback<List<HWBoxFileFolderInfo>>() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$17(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment,java.lang.String)",
                        new Object[]{HWBoxFileSearchFragment.this, searchName}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$17$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(List<HWBoxFileFolderInfo> _datas) {
                if (RedirectProxy.redirect("onSuccess(java.util.List)", new Object[]{_datas}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$17$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
                HWBoxFileSearchFragment.this.dismissLoading();
                if (searchName.equals(HWBoxFileSearchFragment.this.currentKeyword)) {
                    HWBoxFileSearchFragment.this.adapter.setSearchKeyword(searchName);
                    HWBoxFileSearchFragment.this.dealSearchResultPage(_datas, false);
                }
            }

            // On failure, loading stops and the empty view appears, chosen by the current
            // connection. The method returns true only for HTTP status 500 and false otherwise.
            @Override
            public boolean onFail(ClientException exception) {
                RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
                        new Object[]{exception}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$17$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                HWBoxLogger.error("exception:" + exception);
                HWBoxFileSearchFragment.this.dismissLoading();
                HWBoxFileSearchFragment.this.showNoData();
                boolean isNeedRefresh = false;
                if (500 == exception.getStatusCode()) {
                    isNeedRefresh = true;
                }
                return isNeedRefresh;
            }
        });
    }

    /**
     * Needs teamSpaceInfo from the jump entity. By default it searches the team space id within
     * folderId, tagged with the team space's app id and an empty scene and special type. When the
     * caller supplied searchKeyword, the range becomes "0", the platform "OneBox", the scene
     * "onebox,espace" and the special type "teamspace", while the owner stays the team space id.
     * Paging and the stale-reply check work as in searchMyFile.
     */
    public void searchTeamSpaceFile(String searchName, boolean currentFolder, String dataType) {
        if (RedirectProxy.redirect("searchTeamSpaceFile(java.lang.String,boolean,java.lang.String)",
                new Object[]{searchName, new Boolean(currentFolder), dataType}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        Order order = new Order();
        order.setDirection("DESC");
        order.setField("modifiedAt");
        String ownerId = this.teamSpaceInfo.getTeamSpaceId();
        String searchRange = this.folderId;
        String platform = this.teamSpaceInfo.getAppid();
        String scene = "";
        String specialType = "";
        if (!TextUtils.isEmpty(this.searchKeyword)) {
            ownerId = this.teamSpaceInfo.getTeamSpaceId();
            searchRange = "0";
            platform = "OneBox";
            scene = "onebox,espace";
            specialType = "teamspace";
        }
        HWBoxSearchService.searchFiles(context, "teamspace", ownerId, searchRange, searchName, pageOffset, order, 5, platform, scene, specialType,
                currentFolder, dataType, this.getSearchCallBack(searchName, currentFolder, dataType));
    }

    /**
     * After the superclass opens the file, the adapter refreshes that file's row.
     */
    @Override
    protected void openFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        if (RedirectProxy.redirect("openFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{param}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        super.openFile(param);
        this.adapter.refreshItem(null, param.getFileFolderInfo());
    }

    /**
     * Same as openFile, for the superclass's openFileWps path: the opened file's row is refreshed
     * afterwards.
     */
    @Override
    protected void openFileWps(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        if (RedirectProxy.redirect("openFileWps(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{param}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        super.openFileWps(param);
        this.adapter.refreshItem(null, param.getFileFolderInfo());
    }

    @Override
    protected int bindLayout() {
        RedirectProxy.Result result = RedirectProxy.redirect("bindLayout()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        HWBoxLogger.debug("");
        return R.layout.onebox_myfile_search_fragment;
    }

    @Override
    public void onSelected(boolean isSelected) {
        if (RedirectProxy.redirect("onSelected(boolean)", new Object[]{new Boolean(isSelected)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    @Override
    public void categorySelected(int category) {
        if (RedirectProxy.redirect("categorySelected(int)", new Object[]{new Integer(category)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    /**
     * Runs the superclass download and clears the adapter selection. It then calls downloadItem on
     * the adapter for every item the bar carried. A null or empty list starts nothing here.
     */
    @Override
    protected void download(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        if (RedirectProxy.redirect("download(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{param}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        super.download(param);
        this.cancelSelection();
        List<HWBoxFileFolderInfo> selectedItems = param.getSelectedItems();

        if (selectedItems != null && selectedItems.size() > 0) {
            for (HWBoxFileFolderInfo item : selectedItems) {
                this.adapter.downloadItem(null, item);
            }
        }
    }

    /**
     * The answer depends only on whether selectedItems has entries; the logged showMultipleSelect
     * value does not decide it.
     */
    @Override
    public boolean isShowMutipleSelect() {
        RedirectProxy.Result result = RedirectProxy.redirect("isShowMutipleSelect()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        HWBoxLogger.debug("isShowMutipleSelect:" + this.showMultipleSelect);
        return this.selectedItems.size() > 0;
    }

    /**
     * Loading-listener callback from the adapter, mapped onto dismissLoading; openLoading likewise
     * maps onto openLoading2.
     */
    @Override
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        this.dismissLoading();
    }

    /**
     * Attaches all title and list handlers, so setTitleBar and initView must already have created
     * the views. The back button returns to the previous page with no further cleanup, unlike the
     * cancel action.
     */
    @Override
    protected void initListener() {
        if (RedirectProxy.redirect("initListener()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        this.listView.setRefreshListenser(this.getOnLoadMoreListener());
        this.titleBackLayout.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$1(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$1$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("tittleSearchBackLl");
                HWBoxFileSearchFragment.this.pagerUtils.prePager(HWBoxFileSearchFragment.this, false);
            }
        });
        this.titleCancelLayout.setOnClickListener(this.getCancelClickListener());
        this.searchEditText.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$2(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("tittleSearchEt");
                // Tapping the field marks the pull-to-refresh helper for the host context as
                // editing.
                HWBoxPullToRefreshUtils.getInstance(HWBoxFileSearchFragment.this.getHostContext()).setEditing(true);
            }
        });
        this.searchEditText.addTextChangedListener(this.getWatcher());
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$3(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onEditorAction(android.widget.TextView,int,android.view.KeyEvent)",
                        new Object[]{v, new Integer(actionId), event}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$3$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                HWBoxLogger.debug("");
                // The keyboard's search key only
                // closes the keyboard, because typing already triggers the search; returning true
                // consumes the action.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    HWBoxFileSearchFragment.this.hideSoftInput();
                    return true;
                } else {
                    return false;
                }
            }
        });
        this.searchCancelLayout.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$4(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$4$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("btnSearchCancle");
                // Clearing the text reaches searchIf with an empty string through the watcher.
                // That resets the results through emptyData, which also hides this button.
                HWBoxFileSearchFragment.this.searchEditText.setText("");
            }
        });
    }

    /**
     * Marks searching as active, builds the title bar and an empty bottom bar, and looks up the
     * list, header, shadow and both empty views. The no-network view gets the offline message and
     * the no-content view its text.
     */
    @Override
    protected void initView(View rootView) {
        if (RedirectProxy.redirect("initView(android.view.View)", new Object[]{rootView}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        isSearching = true;
        this.setTitleBar(this.folderInfo);
        this.setBottomBar();
        this.listLayout = rootView.findViewById(R.id.ll_list_layout);
        this.categoryLayout = rootView.findViewById(R.id.search_category_utils);
        this.popupShadowView = rootView.findViewById(R.id.popupwindow_shadow_view);
        this.listView = rootView.findViewById(R.id.list_lv);
        this.listView.resetState();
        this.noNetLayout = rootView.findViewById(R.id.no_connect_net_layout);
        this.noNetEmptyView = rootView.findViewById(R.id.view_we_empty);
        this.noNetEmptyView.setData(4, getString(R.string.onebox_allfile_network_inavailable), "");
        this.emptyFileLayout = rootView.findViewById(R.id.move_empty_file_layout);
        this.noFileEmptyView = rootView.findViewById(R.id.no_file_image_view);
        this.noFileEmptyView.setData(0, HWBoxPublicTools.getResString(R.string.onebox_no_content), null);
    }

    @Override
    public void itemSelected() {
        if (RedirectProxy.redirect("itemSelected()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    /**
     * Delegates to selectNotAll, which clears only the adapter's selection; selectedItems and the
     * bottom bar are left as they are.
     */
    @Override
    public void cancelSelection() {
        if (RedirectProxy.redirect("cancelSelection()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        selectNotAll();
    }

    /**
     * Undoes what onResume and initView set up: it releases the adapter's observer and resources,
     * removes the download listener, destroys the header and clears isSearching before the
     * superclass runs.
     */
    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        isSearching = false;
        if (this.adapter != null) {
            this.adapter.unregisterObserver();
            this.adapter.release();
        }

        HWBoxDownloadObserver.getInstance().removeListener(this);
        if (this.categoryLayout != null) {
            this.categoryLayout.destroy();
        }

        super.onDestroy();
    }

    /**
     * Called by HWBoxDownloadObserver once onResume has registered this fragment. The finished
     * item must pass checkInfo and match a dataList entry by equals; that entry then takes the
     * reported transfer status. If a share is pending for the same item, the pending flag is
     * cleared. The file's local path is shared to an external app only when the status equals 4;
     * any other status ends the pending share without sharing.
     */
    @Override
    public void onDownloadComplete(HWBoxFileFolderInfo downloadItem) {
        if (RedirectProxy.redirect("onDownloadComplete(com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{downloadItem}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.adapter != null && this.dataList != null && checkInfo(downloadItem)) {
            for (int i = 0; i < this.dataList.size(); i++) {
                HWBoxFileFolderInfo info = this.dataList.get(i);
                if (downloadItem.equals(info)) {
                    info.setTransStatus(downloadItem.getTransStatus());
                    if (this.waitingDownload && downloadItem.equals(this.selectedInfo)) {
                        this.waitingDownload = false;
                        if (downloadItem.getTransStatus() == 4) {
                            HWBoxPublicTools.shareToExternalApp(this.context, HWBoxFileUtils.getLocalPath(this.selectedInfo));
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Hiding and showing drive the same work as stop and resume. Showing calls onResume, rebuilds
     * the title bar from the kept view, and reruns the search once if needRefresh is set. Hiding
     * calls onStop, which cancels any pending share and blocks share events.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (RedirectProxy.redirect("onHiddenChanged(boolean)", new Object[]{new Boolean(hidden)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onHiddenChanged(hidden);
        HWBoxLogger.debug("hidden:" + hidden);
        if (!hidden) {
            onResume();
            this.setTitleBar(this.folderInfo);
            if (this.adapter != null && this.needRefresh) {
                this.search(this.currentKeyword);
                this.needRefresh = false;
            }
        } else {
            onStop();
        }
    }

    @Override
    public void onPopupWindowDismiss() {
        if (RedirectProxy.redirect("onPopupWindowDismiss()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    @Override
    public void onPopupWindowShow(int category) {
        if (RedirectProxy.redirect("onPopupWindowShow(int)", new Object[]{new Integer(category)}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    /**
     * Restores what onStop and onDestroy withdraw: isSearching, visibleFlag, the download listener
     * and the adapter observer. It then asks the adapter to refresh its statuses and redraw. Focus
     * returns to the field when it is visible, since visibility 0 is View.VISIBLE.
     */
    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        super.onResume();
        isSearching = true;
        this.visibleFlag = true;
        HWBoxDownloadObserver.getInstance().setListenser(this);
        if (this.adapter != null) {
            this.adapter.registerObserver();
            this.adapter.refreshStatus();
            this.adapter.notifyDataSetChanged();
        }
        if (this.searchEditText.getVisibility() == View.VISIBLE) {
            this.searchEditText.requestFocus();
        }
    }

    /**
     * Reruns the current search once after returning from a page opened by a row click, using the
     * same needRefresh check as onHiddenChanged.
     */
    @Override
    public void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onStart();
        if (this.adapter != null && this.needRefresh) {
            this.search(this.currentKeyword);
            this.needRefresh = false;
        }
    }

    /**
     * Clearing waitingDownload here means a download that finishes while the screen is stopped
     * updates its row but never opens the share.
     */
    @Override
    public void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        this.waitingDownload = false;
        this.visibleFlag = false;
        super.onStop();
    }

    /**
     * Receives HWBoxEvents on the main thread at priority 100. Because it is sticky, it also gets
     * the most recent sticky event when registered. Only event id 6 passes, and only while
     * visibleFlag is set, no share is pending and the fragment is visible, so at most one share is
     * in progress at a time.
     */
    @Override
    @Subscribe(
            priority = 100,
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public void oneBoxEventBus(HWBoxEvent event) {
        if (RedirectProxy.redirect("oneBoxEventBus(com.huawei.it.hwbox.common.observer.HWBoxEvent)", new Object[]{event}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (event == null) {
            return;
        }
        HWBoxLogger.debug("eventBus");
        if (6 != event.getEventId()) {
            return;
        } else if (!this.visibleFlag) {
            return;
        } else if (this.waitingDownload) {
            return;
        } else if (!this.isVisible()) {
            return;
        }

        oneBoxEventBusEx(event);
    }

    @Override
    public void openLoading() {
        if (RedirectProxy.redirect("openLoading()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        this.openLoading2();
    }

    @Override
    protected void moveMulFile(ArrayList<HWBoxFileFolderInfo> moveSelectedItems, ArrayList<HWBoxFileFolderInfo> selectedItem) {
        if (RedirectProxy.redirect("moveMulFile(java.util.ArrayList,java.util.ArrayList)", new Object[]{moveSelectedItems, selectedItem}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        super.moveMulFile(moveSelectedItems, selectedItem);
    }

    /**
     * Clears the adapter's selection when an adapter exists; search, emptyData and showNoData all
     * go through here.
     */
    @Override
    public void selectNotAll() {
        if (RedirectProxy.redirect("selectNotAll()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        if (this.adapter != null) {
            this.adapter.clearSelection();
        }
    }

    /**
     * Only logs; select-all has no effect on this screen.
     */
    @Override
    public void selectAll() {
        if (RedirectProxy.redirect("selectAll()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    @Override
    protected boolean useEventBus() {
        RedirectProxy.Result result = RedirectProxy.redirect("useEventBus()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return true;
    }

    /**
     * Builds the callback for file searches, capturing the name, scope flag and filter the request
     * was sent with. A reply is applied only if all three still match the screen: the name equals
     * currentKeyword, the scope flag equals whether searchScope is "searchCurrent", and the
     * filter equals fileTypeFilter's file types. Example: a search for "doc" in the current
     * folder is discarded if the user has since switched to "searchAll". Loading is dismissed
     * either way.
     */
    private HWBoxCallback<List<HWBoxFileFolderInfo>> getSearchCallBack(String searchName, boolean currentFolder, String fileFilter) {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchCallBack(java.lang.String,boolean,java.lang.String)",
                new Object[]{searchName, new Boolean(currentFolder), fileFilter}, this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (HWBoxCallback) result.result;
        }
        return new HWBoxCallback<List<HWBoxFileFolderInfo>>() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$16(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment,java.lang.String,boolean,java.lang.String)",
                        new Object[]{HWBoxFileSearchFragment.this, searchName, new Boolean(currentFolder), fileFilter}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$16$PatchRedirect).isSupport;
            }

            @Override
            public void onSuccess(List<HWBoxFileFolderInfo> _datas) {
                if (RedirectProxy.redirect("onSuccess(java.util.List)", new Object[]{_datas}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$16$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
                HWBoxFileSearchFragment.this.dismissLoading();
                if (searchName.equals(HWBoxFileSearchFragment.this.currentKeyword)
                        && currentFolder == HWBoxFileSearchFragment.this.searchScope.equals("searchCurrent")
                        && TextUtils.equals(fileFilter, HWBoxFileSearchFragment.this.fileTypeFilter.getFileTypes())) {
                    HWBoxFileSearchFragment.this.adapter.setSearchKeyword(searchName);
                    HWBoxFileSearchFragment.this.dealSearchResult(_datas);
                }
            }

            // When the request still matches the screen and no results are loaded, shows the
            // empty view, which picks no-network or no-content by the current connection. It
            // returns true only for HTTP status 500.
            @Override
            public boolean onFail(ClientException exception) {
                RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
                        new Object[]{exception}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$16$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                HWBoxLogger.error("exception:" + exception);
                HWBoxFileSearchFragment.this.dismissLoading();
                if (searchName.equals(HWBoxFileSearchFragment.this.currentKeyword)
                        && currentFolder == HWBoxFileSearchFragment.this.searchScope.equals("searchCurrent")
                        && TextUtils.equals(fileFilter, HWBoxFileSearchFragment.this.fileTypeFilter.getFileTypes())
                        && HWBoxFileSearchFragment.this.searchResults.isEmpty()) {
                    HWBoxFileSearchFragment.this.showNoData();
                }
                boolean isNeedRefresh = false;
                if (500 == exception.getStatusCode()) {
                    isNeedRefresh = true;
                }
                return isNeedRefresh;
            }
        };
    }

    /**
     * Only onTextChanged acts: it trims the text and hands it to searchIf. Leading or trailing
     * spaces therefore never change the keyword. Example: "  plan " searches "plan", and a field
     * of only spaces counts as empty and clears the results.
     */
    private TextWatcher getWatcher() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWatcher()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (TextWatcher) result.result;
        }
        return new TextWatcher() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$8(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$8$PatchRedirect).isSupport;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (RedirectProxy.redirect("beforeTextChanged(java.lang.CharSequence,int,int,int)",
                        new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$8$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence searchTextChar, int start, int before, int count) {
                if (RedirectProxy.redirect("onTextChanged(java.lang.CharSequence,int,int,int)",
                        new Object[]{searchTextChar, new Integer(start), new Integer(before), new Integer(count)}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$8$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("searchText:" + searchTextChar);
                if (HWBoxFileSearchFragment.this.searchEditText != null) {
                    HWBoxFileSearchFragment.this.searchIf(searchTextChar.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (RedirectProxy.redirect("afterTextChanged(android.text.Editable)", new Object[]{s}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$8$PatchRedirect).isSupport) {
                }
            }
        };
    }

    /**
     * Forwards header choices to searchCategorySelected1 and searchFolderSelected1. The shadow
     * view is shown while the popup reports a positive height and hidden for 0 or less.
     */
    private HWBoxSearchFileCategoryUtils.SearchCategoryListener getSearchCategoryListener() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchCategoryListener()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect);
        if (result.isSupport) {
            return (HWBoxSearchFileCategoryUtils.SearchCategoryListener) result.result;
        }
        return new HWBoxSearchFileCategoryUtils.SearchCategoryListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$15(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$15$PatchRedirect).isSupport;
            }

            @Override
            public void onPopupWindowDismiss() {
                if (RedirectProxy.redirect("onPopupWindowDismiss()", new Object[0], this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
            }

            @Override
            public void onPopupWindowShow(int popupHeight) {
                if (RedirectProxy.redirect("onPopupWindowShow(int)", new Object[]{new Integer(popupHeight)}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
                if (popupHeight > 0) {
                    HWBoxFileSearchFragment.this.popupShadowView.setVisibility(View.VISIBLE);
                } else {
                    HWBoxFileSearchFragment.this.popupShadowView.setVisibility(View.GONE);
                }
            }

            @Override
            public void searchCategorySelected(int categoryType) {
                if (RedirectProxy.redirect("searchCategorySelected(int)", new Object[]{new Integer(categoryType)}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxFileSearchFragment.this.searchCategorySelected1(categoryType);
            }

            @Override
            public void searchFolderSelected(String currentFolder) {
                if (RedirectProxy.redirect("searchFolderSelected(java.lang.String)", new Object[]{currentFolder}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$15$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxFileSearchFragment.this.searchFolderSelected1(currentFolder);
            }
        };
    }

    /**
     * Builds the team-space adapter over dataList with teamSpaceInfo and recentlySearch.
     * Selections report source type 2, and select-all clears the selection rather than filling it.
     * A permission entity from the jump entity is applied when present.
     */
    private void initTeamSpaceFileAdapter() {
        if (RedirectProxy.redirect("initTeamSpaceFileAdapter()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        this.adapter = new HWBoxTeamSpaceFileAdapter(context, this.teamSpaceInfo, this.dataList, this.recentlySearch, new HWBoxItemSelectListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$10(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$10$PatchRedirect).isSupport;
            }

            @Override
            public void chooseItem(boolean isChecked, boolean isChooseModel, HWBoxTeamSpaceInfo item, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("chooseItem(boolean,boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{new Boolean(isChecked), new Boolean(isChooseModel), item, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
                HWBoxFileSearchFragment.this.setChooseItem(isChecked, fileItem, 2);
            }

            @Override
            public void chooseItemAll(boolean isSelectAllBox, boolean isFile, HWBoxTeamSpaceInfo info, List<HWBoxFileFolderInfo> fileFolderInfos) {
                if (RedirectProxy.redirect("chooseItemAll(boolean,boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,java.util.List)",
                        new Object[]{new Boolean(isSelectAllBox), new Boolean(isFile), info, fileFolderInfos}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
                HWBoxFileSearchFragment.this.selectedItems.clear();
                HWBoxFileSearchFragment.this.setChooseBottomBar(HWBoxFileSearchFragment.this.selectedItems, 2);
            }

            @Override
            public void onItemLongClickListener(boolean isChooseModel, HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("onItemLongClickListener(boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{new Boolean(isChooseModel), info, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$10$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onItemClickListener(HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("onItemClickListener(com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{info, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("name:" + fileItem.getName());
                HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity(2, 1);
                jumpEntity.setFileFolderInfo(fileItem);
                jumpEntity.setTeamSpaceInfo(info);
                // needRefresh and isSearching are updated before nextPager, so coming back to this
                // screen reloads the current search.
                HWBoxFileSearchFragment.this.needRefresh = true;
                HWBoxFileSearchFragment.isSearching = false;
                HWBoxFileSearchFragment.this.pagerUtils.nextPager(HWBoxTeamSpaceFileFragment.newFragment(jumpEntity));
            }

            @Override
            public void onItemBottomClickListener(int position, com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam bottom) {
                if (RedirectProxy.redirect("onItemBottomClickListener(int,com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
                        new Object[]{new Integer(position), bottom}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$10$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxFileSearchFragment.this.onBottomItemClick(position, bottom);
            }
        });

        if (this.permissionEntity != null) {
            this.adapter.setPermissionEntity(this.permissionEntity);
        }
    }

    /**
     * Same wiring as the team-space adapter, with source type 3. A row click is recorded with
     * HWBoxEventTrackingTools before onItemClickEx decides between a share-to-me page and a
     * folder.
     */
    private void initShareToMeAdapter() {
        if (RedirectProxy.redirect("initShareToMeAdapter()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        this.adapter = new HWBoxShareToMeAdapter(context, this.dataList, new HWBoxItemSelectListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$11(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$11$PatchRedirect).isSupport;
            }

            @Override
            public void chooseItem(boolean isChecked, boolean isChooseModel, HWBoxTeamSpaceInfo item, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("chooseItem(boolean,boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{new Boolean(isChecked), new Boolean(isChooseModel), item, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
                HWBoxFileSearchFragment.this.setChooseItem(isChecked, fileItem, 3);
            }

            @Override
            public void chooseItemAll(boolean isSelectAllBox, boolean isFile, HWBoxTeamSpaceInfo info, List<HWBoxFileFolderInfo> fileFolderInfos) {
                if (RedirectProxy.redirect("chooseItemAll(boolean,boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,java.util.List)",
                        new Object[]{new Boolean(isSelectAllBox), new Boolean(isFile), info, fileFolderInfos}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
                HWBoxFileSearchFragment.this.selectedItems.clear();
                HWBoxFileSearchFragment.this.setChooseBottomBar(HWBoxFileSearchFragment.this.selectedItems, 3);
            }

            @Override
            public void onItemLongClickListener(boolean isChooseModel, HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("onItemLongClickListener(boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{new Boolean(isChooseModel), info, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$11$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onItemClickListener(HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("onItemClickListener(com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{info, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("name:" + fileItem.getName());
                HWBoxEventTrackingTools.onEvent(HWBoxFileSearchFragment.this.context, "HWAONEBOX_myfile_click_folder", "我的文件点击文件夹", fileItem, false);
                HWBoxFileSearchFragment.this.needRefresh = true;
                HWBoxFileSearchFragment.isSearching = false;
                HWBoxFileSearchFragment.this.onItemClickEx(fileItem);
            }

            @Override
            public void onItemBottomClickListener(int position, com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam bottom) {
                if (RedirectProxy.redirect("onItemBottomClickListener(int,com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
                        new Object[]{new Integer(position), bottom}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxFileSearchFragment.this.onBottomItemClick(position, bottom);
            }
        });
    }

    /**
     * Same wiring with source type 1. A row click opens a my-file page built from a jump entity
     * holding the clicked item.
     */
    private void initMyFileAdapter() {
        if (RedirectProxy.redirect("initMyFileAdapter()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        this.adapter = new HWBoxMyFileAdapter(context, this.dataList, new HWBoxItemSelectListener() {
            {
                boolean isSupport = RedirectProxy.redirect("HWBoxFileSearchFragment$9(com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment)",
                        new Object[]{HWBoxFileSearchFragment.this}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$9$PatchRedirect).isSupport;
            }

            @Override
            public void chooseItem(boolean isChecked, boolean isChooseModel, HWBoxTeamSpaceInfo item, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("chooseItem(boolean,boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{new Boolean(isChecked), new Boolean(isChooseModel), item, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$9$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("isChecked:" + isChecked);
                HWBoxFileSearchFragment.this.setChooseItem(isChecked, fileItem, 1);
            }

            @Override
            public void onItemLongClickListener(boolean isChooseModel, HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("onItemLongClickListener(boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{new Boolean(isChooseModel), info, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$9$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void chooseItemAll(boolean isSelectAllBox, boolean isFile, HWBoxTeamSpaceInfo info, List<HWBoxFileFolderInfo> fileFolderInfos) {
                if (RedirectProxy.redirect("chooseItemAll(boolean,boolean,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,java.util.List)",
                        new Object[]{new Boolean(isSelectAllBox), new Boolean(isFile), info, fileFolderInfos}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$9$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxFileSearchFragment.this.selectedItems.clear();
                HWBoxFileSearchFragment.this.setChooseBottomBar(HWBoxFileSearchFragment.this.selectedItems, 1);
            }

            @Override
            public void onItemClickListener(HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem) {
                if (RedirectProxy.redirect("onItemClickListener(com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)",
                        new Object[]{info, fileItem}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$9$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("name:" + fileItem.getName());
                HWBoxFileJumpEntity jumpEntity = new HWBoxFileJumpEntity(1, 1);
                jumpEntity.setFileFolderInfo(fileItem);
                HWBoxFileSearchFragment.this.needRefresh = true;
                HWBoxFileSearchFragment.isSearching = false;
                HWBoxFileSearchFragment.this.pagerUtils.nextPager(HWBoxMyFileFragment.newFragment(jumpEntity));
            }

            @Override
            public void onItemBottomClickListener(int position, com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam bottom) {
                if (RedirectProxy.redirect("onItemBottomClickListener(int,com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
                        new Object[]{new Integer(position), bottom}, this,
                        RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$9$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxFileSearchFragment.this.onBottomItemClick(position, bottom);
            }
        });
    }

    /**
     * Shows the list layout, hides both empty views, then lets the base class react through
     * onShowData.
     */
    private void showHasData() {
        if (RedirectProxy.redirect("hasData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        HWBoxBasePublicTools.hideView(this.noNetLayout);
        HWBoxBasePublicTools.hideView(this.emptyFileLayout);
        HWBoxBasePublicTools.showView(this.listLayout);
        onShowData();
    }

    private void hideSoftInput() {
        if (RedirectProxy.redirect("hideSoftInput()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_base_HWBoxFileSearchFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.searchEditText != null && getHostContext() != null) {
            HWBoxPublicTools.hideSoftInput(this.searchEditText, getHostContext());
        }
    }

    @CallSuper
    public int hotfixCallSuper__bindLayout() {
        return super.bindLayout();
    }

    @CallSuper
    public void hotfixCallSuper__cancelSelection() {
        super.cancelSelection();
    }

    @CallSuper
    public void hotfixCallSuper__categorySelected(int i) {
        super.categorySelected(i);
    }

    @CallSuper
    public void hotfixCallSuper__deleteFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        super.deleteFile(param);
    }

    @CallSuper
    public void hotfixCallSuper__deleteFolder(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        super.deleteFolder(param);
    }

    @CallSuper
    public void hotfixCallSuper__deleteMulFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        super.deleteMulFile(param);
    }

    @CallSuper
    public void hotfixCallSuper__deleteShareOnClick(W3Dialog dialog, com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param,
            HWBoxFileFolderInfo info, ArrayList list) {
        super.deleteShareOnClick(dialog, param, info, list);
    }

    @CallSuper
    public void hotfixCallSuper__download(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        super.download(param);
    }

    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @CallSuper
    public void hotfixCallSuper__initListener() {
        super.initListener();
    }

    @CallSuper
    public void hotfixCallSuper__initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__initSelectTools() {
        super.initSelectTools();
    }

    @CallSuper
    public void hotfixCallSuper__initView(View view) {
        super.initView(view);
    }

    @CallSuper
    public boolean hotfixCallSuper__isShowMutipleSelect() {
        return super.isShowMutipleSelect();
    }

    @CallSuper
    public void hotfixCallSuper__itemSelected() {
        super.itemSelected();
    }

    @CallSuper
    public void hotfixCallSuper__moveMulFile(ArrayList list, ArrayList list1) {
        super.moveMulFile(list, list1);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
    }

    @CallSuper
    public void hotfixCallSuper__onPopupWindowDismiss() {
        super.onPopupWindowDismiss();
    }

    @CallSuper
    public void hotfixCallSuper__onPopupWindowShow(int i) {
        super.onPopupWindowShow(i);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onSelected(boolean z) {
        super.onSelected(z);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__onTitleClickListener(View view, int i) {
        super.onTitleClickListener(view, i);
    }

    @CallSuper
    public void hotfixCallSuper__oneBoxEventBus(HWBoxEvent event) {
        super.oneBoxEventBus(event);
    }

    @CallSuper
    public void hotfixCallSuper__openFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        super.openFile(param);
    }

    @CallSuper
    public void hotfixCallSuper__openFileWps(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        super.openFileWps(param);
    }

    @CallSuper
    public boolean hotfixCallSuper__renameFile(boolean z, HWBoxFileFolderInfo info, ClientException clientException) {
        return super.renameFile(z, info, clientException);
    }

    @CallSuper
    public void hotfixCallSuper__resetMultipleSelect() {
        super.resetMultipleSelect();
    }

    @CallSuper
    public void hotfixCallSuper__selectAll() {
        super.selectAll();
    }

    @CallSuper
    public void hotfixCallSuper__selectNotAll() {
        super.selectNotAll();
    }

    @CallSuper
    public void hotfixCallSuper__setSelectionAllBox(boolean z) {
        super.setSelectionAllBox(z);
    }

    @Override
    @CallSuper
    public boolean hotfixCallSuper__useEventBus() {
        return super.useEventBus();
    }

    @CallSuper
    public void hotfixCallSuper__viewShareOnClick(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam param) {
        super.viewShareOnClick(param);
    }
}
