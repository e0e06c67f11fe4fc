/*
 * Connects the group list page to SelectorGroupListModel and to the shared selector managers
 * through three live-data channels: top navigation, the group list and search results. The group
 * load and non-empty searches run on ThreadUtils worker threads. Navigation refreshes and cleared
 * searches update their live data directly on the calling thread. The current value of
 * searchResultLiveData carries the keyword and page between searches. Each method first asks
 * RedirectProxy.redirect and skips its body when isSupport is true.
 */
package com.huawei.works.contact.ui.controller.frequent;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.ui.controller.external.SelectorExternalHomeActivity;
import com.huawei.works.contact.util.ThreadUtils;

import java.util.List;

/**
 * @desc 分组
 **/
public class SelectorGroupListViewModel extends BaseViewModel<SelectorGroupListModel> {
    /**
     * 导航栏
     */
    private SingleLiveEvent<List<NavigatingData>> topNavigatingLiveData;

    /**
     * 列表
     */
    private SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> homeExternalLiveData;

    /**
     * 搜索结果
     */
    private SingleLiveEvent<SelectorSearchData> searchResultLiveData;

    /**
     * Tag for the group-list load task. It takes the simple name of SelectorExternalHomeActivity,
     * the same value the frequent home view model uses, so both loads share one tag.
     */
    private static String externalHomeName = null;

    static {
        // externalHomeName is assigned only on the non-redirected path. Otherwise it stays null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorGroupListViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorGroupListViewModel(android.app.Application)", new Object[]{application},
                this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The live-data fields exist only when the constructor is not redirected.
        topNavigatingLiveData = new SingleLiveEvent<>();
        homeExternalLiveData = new SingleLiveEvent<>();
        searchResultLiveData = new SingleLiveEvent<>();
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        externalHomeName = SelectorExternalHomeActivity.class.getSimpleName();
    }

    /**
     * 添加到导航栏
     */
    public void addTopNavigatingData() {
        if (RedirectProxy.redirect("addTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Must come before notifyTopNavigatingData. Otherwise the model has no entry and its check
        // does nothing.
        getModel().addTopNavigatingData();
    }

    /**
     * 通过响应式数据通知页面刷新导航栏数据
     */
    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The model's entry is checked before the page-type 512 list is read, so the published
        // list includes the result of that check. setValue makes this a main-thread call.
        getModel().checkTopNavigatingData();
        topNavigatingLiveData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(512));
    }

    /**
     * 获取 导航栏数据
     */
    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect);
        if (result.isSupport) {
            // When redirected, the returned object comes from the redirect rather than from the
            // field.
            return (SingleLiveEvent) result.result;
        }
        return topNavigatingLiveData;
    }

    /**
     * 获取 列表数据
     */
    public SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> getHomeExternalData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHomeExternalData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return homeExternalLiveData;
    }

    /**
     * 获取 搜索页面中的列表
     */
    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return searchResultLiveData;
    }

    /**
     * 用于加载分组列表
     */
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Loading is shown before the group request starts on the worker thread.
        showLoading();
        // Tagged with externalHomeName, shared with the frequent home page's load.
        ThreadUtils.getInstance().executeWithTag(externalHomeName, new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorGroupListViewModel$1(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListViewModel)",
                        new Object[]{SelectorGroupListViewModel.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                // The model builds a new list of the groups and posts it to homeExternalLiveData
                // from this worker thread, so calling loadData twice shows the groups once.
                getModel().loadData(homeExternalLiveData);
            }
        });
    }

    /**
     * @param search 查询关键词
     */
    public void search(final String search) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{search}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // An empty or null keyword stops SelectorSearchManager and replaces the results with an
        // empty SelectorSearchData, all on the calling thread.
        if (TextUtils.isEmpty(search)) {
            SelectorSearchManager.getInstance().stop();
            searchResultLiveData.setValue(new SelectorSearchData());
            return;
        }
        showLoading();
        // Non-empty searches go through untagged execute.
        ThreadUtils.getInstance().execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorGroupListViewModel$2(com.huawei.works.contact.ui.controller.frequent.SelectorGroupListViewModel,java.lang.String)",
                        new Object[]{SelectorGroupListViewModel.this, search}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$2$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupListViewModel$2$PatchRedirect).isSupport) {
                    return;
                }
                // The stored result is kept only when its keyword equals the new one ignoring
                // case. For example, "team" after "Team" keeps paging, while "teams" starts a new
                // object.
                SelectorSearchData searchResultData = searchResultLiveData.getValue();
                if (searchResultData == null || !search.equalsIgnoreCase(searchResultData.keyword)) {
                    searchResultData = new SelectorSearchData();
                    // Fresh searches begin with 0 as the only entry in searchScopeList.
                    searchResultData.searchScopeList.add(0);
                }
                searchResultData.keyword = search;
                // Each call moves one page forward on the object that is kept, so the same keyword
                // entered three times asks for three successive pages.
                searchResultData.curPage++;
                // The result object is changed on the worker thread and then passed, together with
                // the live data, to SelectorSearchManager, which publishes the results.
                SelectorSearchManager.getInstance().search(searchResultData, searchResultLiveData);
            }
        });
    }
}
