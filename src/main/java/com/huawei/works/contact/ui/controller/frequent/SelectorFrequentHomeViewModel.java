/*
 * Connects the frequent-contacts home page to its model and to the shared selector managers
 * through three live-data channels: top navigation, the home list and search results. loadData and
 * non-empty searches run on ThreadUtils worker threads. notifyTopNavigatingData and empty searches
 * update the live data on the calling thread. Search state is carried between calls in the current
 * value of searchResultLiveData, so repeated searches for the same keyword page forward. Every
 * method first asks RedirectProxy.redirect and either returns early or returns the redirected
 * result when isSupport is true.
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
 * @desc 常联系人
 **/
public class SelectorFrequentHomeViewModel extends BaseViewModel<SelectorFrequentHomeModel> {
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
     * Holds the tag passed to executeWithTag for the home-list load. It is set to the simple name
     * of SelectorExternalHomeActivity, not of this page's activity.
     */
    private static String externalHomeName = null;

    static {
        // The initializer runs only when the redirect does not report support. Otherwise
        // externalHomeName stays null and loadData tags its task with null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorFrequentHomeViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorFrequentHomeViewModel(android.app.Application)", new Object[]{application},
                this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The three live-data fields are created only on the non-redirected path, so after a
        // redirected constructor the getters return null unless they are redirected too.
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
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Only delegates to the model. Call this before notifyTopNavigatingData so the model has
        // an entry to check.
        getModel().addTopNavigatingData();
    }

    /**
     * 通过响应式数据通知页面刷新导航栏数据
     */
    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The model's check runs first so that the list read next for page type 512 already
        // reflects it. setValue delivers synchronously, so this method is meant for the main
        // thread.
        getModel().checkTopNavigatingData();
        topNavigatingLiveData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(512));
    }

    /**
     * 获取 导航栏数据
     */
    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            // A redirected getter returns whatever object the redirect supplies, cast unchecked to
            // SingleLiveEvent, in place of the field.
            return (SingleLiveEvent) result.result;
        }
        return topNavigatingLiveData;
    }

    /**
     * 获取 列表数据
     */
    public SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> getHomeExternalData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHomeExternalData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect);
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
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return searchResultLiveData;
    }

    /**
     * 用于加载常联系人首页外部列表
     */
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The loading indicator is shown before the background work starts. Hiding it is left to
        // whoever observes the posted list.
        showLoading();
        // The task is tagged with externalHomeName, so it shares that tag with any other work
        // submitted under the same name.
        ThreadUtils.getInstance().executeWithTag(externalHomeName, new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorFrequentHomeViewModel$1(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeViewModel)",
                        new Object[]{SelectorFrequentHomeViewModel.this}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                // The model fills homeExternalLiveData with postValue from this worker thread.
                getModel().loadData(homeExternalLiveData);
            }
        });
    }

    /**
     * @param search 查询关键词
     */
    public void search(final String search) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{search}, this,
                RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // An empty or null keyword stops any running search and publishes a fresh
        // SelectorSearchData, clearing the results shown. Nothing is sent to a worker thread in
        // this case.
        if (TextUtils.isEmpty(search)) {
            SelectorSearchManager.getInstance().stop();
            searchResultLiveData.setValue(new SelectorSearchData());
            return;
        }
        showLoading();
        // Non-empty searches use plain execute, with no tag, unlike loadData.
        ThreadUtils.getInstance().execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorFrequentHomeViewModel$2(com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeViewModel,java.lang.String)",
                        new Object[]{SelectorFrequentHomeViewModel.this, search}, this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$2$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorFrequentHomeViewModel$2$PatchRedirect).isSupport) {
                    return;
                }
                // The previous result object is reused only when its keyword matches ignoring
                // case. For example, searching "li" and then "LI" continues the same object, while
                // "lu" starts a new one.
                SelectorSearchData searchResultData = searchResultLiveData.getValue();
                if (searchResultData == null || !search.equalsIgnoreCase(searchResultData.keyword)) {
                    searchResultData = new SelectorSearchData();
                    // A new search starts with scope 0 as its only search scope.
                    searchResultData.searchScopeList.add(0);
                }
                searchResultData.keyword = search;
                // curPage goes up on every call, so repeating the same keyword asks
                // SelectorSearchManager for the next page. A changed keyword counts up from a
                // fresh object's starting value.
                searchResultData.curPage++;
                // The same object that was read from the live data is changed on this worker
                // thread and passed on, and SelectorSearchManager is given the live data to
                // publish results into.
                SelectorSearchManager.getInstance().search(searchResultData, searchResultLiveData);
            }
        });
    }
}
