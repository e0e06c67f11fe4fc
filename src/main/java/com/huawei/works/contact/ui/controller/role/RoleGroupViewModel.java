/*
 * Connects the role-group screen to RoleGroupModel and the shared selector managers through three
 * SingleLiveEvent fields: top navigation, the role-group list and search results. Work that
 * fetches or searches is pushed onto TaskExecutor, and the model or SelectorSearchManager
 * publishes into the event it is handed, whereas notifyTopNavigatingData and the empty-keyword
 * branch of search write their event directly with setValue on the calling thread. Search paging
 * state lives in the searchResult value itself: the keyword and current page are read back from it
 * on every call, so repeated searches with the same keyword advance the page.
 */
package com.huawei.works.contact.ui.controller.role;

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
 * 角色组
 */

public class RoleGroupViewModel extends BaseViewModel<RoleGroupModel> {

    /**
     * Simple class name, passed as the first argument of TaskExecutor.submit in
     * addTopNavigatingData and loadData.
     */
    private static String tag = null;

    /**
     * Filled by notifyTopNavigatingData with the manager's list for page type 256.
     */
    private SingleLiveEvent<List<NavigatingData>> topNavigatingData;
    /**
     * Filled by RoleGroupModel.loadData with the converted role-group rows.
     */
    private SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> roleGroupData;
    /**
     * Holds both the latest results and the keyword and curPage that searchByKeyword reads back to
     * continue a search.
     */
    private SingleLiveEvent<SelectorSearchData> searchResult;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public RoleGroupViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("RoleGroupViewModel(android.app.Application)", new Object[]{application}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The events are created only when the redirect does not report isSupport; otherwise the
        // fields stay null.
        topNavigatingData = new SingleLiveEvent<>();
        roleGroupData = new SingleLiveEvent<>();
        searchResult = new SingleLiveEvent<>();
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        tag = RoleGroupViewModel.class.getSimpleName();
    }

    /**
     * 添加顶部导航数据
     */
    public void addTopNavigatingData() {
        if (RedirectProxy.redirect("addTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The model call runs as a task on TaskExecutor rather than inline on the caller's thread.
        TaskExecutor.getInstance().submit(tag, () -> postTopNavigatingData());
    }

    private void postTopNavigatingData() {
        if (RedirectProxy.redirect("lambda$addTopNavigatingData$0()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().addTopNavigatingData(topNavigatingData);
    }

    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return topNavigatingData;
    }

    /**
     * 通知顶部导航数据
     */
    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Order matters: the model re-checks its own entry with the manager first, and only then
        // is the page type 256 list read and set, so the published list reflects that check.
        getModel().checkTopNavigatingData();
        topNavigatingData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(
                256));
    }

    /**
     * 获取角色组列表数据
     */
    public SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> getRoleGroupData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRoleGroupData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return roleGroupData;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The loading indicator is shown before the task is queued; nothing in this method hides
        // it again.
        showLoading();
        TaskExecutor.getInstance().submit(tag, () -> loadRoleGroupData());
    }

    private void loadRoleGroupData() {
        if (RedirectProxy.redirect("lambda$loadData$1()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The model fetches every page and posts the final list into roleGroupData.
        getModel().loadData(roleGroupData);
    }

    /**
     * 获取角色搜索数据
     */
    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return searchResult;
    }

    /**
     * 搜索动作
     *
     * @param searchKey 搜索的关键字
     */
    public void search(String searchKey) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{searchKey}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty key stops any running search in SelectorSearchManager and replaces the
        // result with a fresh SelectorSearchData, which also drops the stored keyword and page so
        // the next non-empty search starts over.
        if (TextUtils.isEmpty(searchKey)) {
            SelectorSearchManager.getInstance().stop();
            searchResult.setValue(new SelectorSearchData());
        } else {
            showLoading();
            // Uses execute rather than submit, so no tag is passed with this task.
            TaskExecutor.getInstance().execute(() -> searchByKeyword(searchKey));
        }
    }

    private void searchByKeyword(String searchKey) {
        if (RedirectProxy.redirect("lambda$search$2(java.lang.String)", new Object[]{searchKey}, this,
                RedirectController.com_huawei_works_contact_ui_controller_role_RoleGroupViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The current value carries the previous keyword and page.
        SelectorSearchData selectorSearchData = searchResult.getValue();
        // A missing previous result or a different keyword, compared ignoring case, starts a fresh
        // search whose scope list holds only 0; a matching keyword keeps the existing object so
        // its page count continues. Example: searching "ab" twice leaves curPage one higher on the
        // second call; "AB" next also continues, but "abc" resets.
        if (selectorSearchData == null || !searchKey.equalsIgnoreCase(selectorSearchData.keyword)) {
            selectorSearchData = new SelectorSearchData();
            selectorSearchData.searchScopeList.add(0);
        }
        // The keyword is stored as typed on every call, so a change only in case still updates it.
        selectorSearchData.keyword = searchKey;
        selectorSearchData.curPage++;
        // The event is passed along so the manager can publish the results into it.
        SelectorSearchManager.getInstance().search(selectorSearchData, searchResult);
    }

}
