/*
 * Holds three event streams for the external selector's entry page: top navigation, entry list and
 * search results. It hands the work to SelectorExternalHomeModel through getModel(). loadData and
 * search show loading and then run on TaskExecutor, so the model and search manager deliver
 * results from a worker thread. Search state is kept in the value of searchResultLiveEvent itself:
 * repeating a keyword, in any letter case, continues paging on the same object. A new keyword
 * starts a fresh one, and an empty keyword stops the search and publishes an empty result.
 * addTopNavigatingData should run before notifyTopNavigatingData, because the model skips its
 * check until its entry exists.
 */
package com.huawei.works.contact.ui.controller.external;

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
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.List;

/**
 * 选人外部联系人及外部部门
 */
public class SelectorExternalHomeViewModel extends BaseViewModel<SelectorExternalHomeModel> {
    private SingleLiveEvent<List<NavigatingData>> topNavigatingLiveEvent;
    private SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> homeExternalLiveEvent;
    private SingleLiveEvent<SelectorSearchData> searchResultLiveEvent;
    /**
     * Tag passed to executeWithTag for home-data loads; it is set from
     * SelectorExternalHomeActivity's simple name in the static block.
     */
    private static String className;

    static {
        // When RedirectProxy reports the static block as handled, className is not assigned here.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        className = SelectorExternalHomeActivity.class.getSimpleName();
    }

    public SelectorExternalHomeViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorExternalHomeViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The three events are created here, so the getters return the same instances for the
        // whole life of the ViewModel.
        topNavigatingLiveEvent = new SingleLiveEvent<>();
        homeExternalLiveEvent = new SingleLiveEvent<>();
        searchResultLiveEvent = new SingleLiveEvent<>();
    }

    /**
     * 添加顶部路由
     */
    public void addTopNavigatingData() {
        if (RedirectProxy.redirect("addTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The model only registers its entry with the manager; the list reaches observers later,
        // through notifyTopNavigatingData.
        getModel().addTopNavigatingData(topNavigatingLiveEvent);
    }

    /**
     * 获取首页数据
     * @return LiveData
     */
    public SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> getHomeExternalData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHomeExternalData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            // When the redirect handles the call, its result is returned in place of the field.
            return (SingleLiveEvent) result.result;
        }
        return homeExternalLiveEvent;
    }

    /**
     * 获取搜索结果数据
     * @return LiveData
     */
    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return searchResultLiveEvent;
    }

    /**
     * 获取顶部路由
     * @return LiveData
     */
    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return topNavigatingLiveEvent;
    }

    /**
     * 通知顶部路由更新
     */
    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        //更新顶部栏
        getModel().checkTopNavigatingData();
        //推送顶部栏
        topNavigatingLiveEvent.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(8));
    }

    //加载数据
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Loading is shown here, but this method never hides it; whatever handles the posted data
        // must do that.
        showLoading();
        TaskExecutor.getInstance().executeWithTag(className, this::loadHomeData);
    }

    private void loadHomeData() {
        if (RedirectProxy.redirect("lambda$loadData$0()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the executor thread; the model delivers results with postValue, not setValue.
        getModel().loadData(homeExternalLiveEvent);
    }

    //搜索
    public void search(String keyword) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // TextUtils.isEmpty treats null like "", so both stop any running search and publish a new
        // empty SelectorSearchData. That also resets paging, because the next keyword will not
        // match the empty value's keyword.
        if (TextUtils.isEmpty(keyword)) {
            SelectorSearchManager.getInstance().stop();
            SelectorSearchData selectorSearchData = new SelectorSearchData();
            searchResultLiveEvent.setValue(selectorSearchData);
        } else {
            showLoading();
            TaskExecutor.getInstance().execute(() -> {
                doSearch(keyword);
            });
        }
    }

    private void doSearch(String searchkey) {
        if (RedirectProxy.redirect("lambda$search$1(java.lang.String)", new Object[]{searchkey}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The value last published is reused as paging state, so a repeated keyword asks for the
        // next page instead of starting over.
        SelectorSearchData selectorSearchData = searchResultLiveEvent.getValue();
        // Traced: the first "li" finds no value and creates new data; a later "LI" matches
        // ignoring case and reuses it; "wang" creates new data again.
        if ((null == selectorSearchData) || (!searchkey.equalsIgnoreCase(selectorSearchData.keyword))) {
            selectorSearchData = new SelectorSearchData();
            // Scope 0 is added only to new data, so a continued search does not add it to the list
            // a second time.
            selectorSearchData.searchScopeList.add(0);
        }
        // Overwritten even on a match, so the stored keyword takes the casing of the latest call.
        selectorSearchData.keyword = searchkey;
        // Every call moves to the next page; for new data the page starts from
        // SelectorSearchData's initial curPage.
        selectorSearchData.curPage++;

        // The search manager receives the mutated data together with the event and publishes its
        // results through that event.
        SelectorSearchManager.getInstance().search(selectorSearchData, searchResultLiveEvent);
    }
}
