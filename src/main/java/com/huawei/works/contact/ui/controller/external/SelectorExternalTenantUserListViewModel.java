/*
 * Backs the contact-selector screen that lists one external tenant's users, where the user can
 * check every user or run a search. The caller must first pass the tenant to addTopNavigatingData,
 * which stores it in selectorData. startLoadData, loadData and clickAllCheck all read
 * selectorData.id, so that call has to come before any of them. Loads and select-all run on
 * background executors and publish into externalTenantUserData, while search gives
 * searchResultList to SelectorSearchManager to fill. Each method first asks RedirectProxy whether
 * a replacement handles the call, and returns at once when isSupport is true.
 */
package com.huawei.works.contact.ui.controller.external;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.List;

public class SelectorExternalTenantUserListViewModel extends BaseViewModel<SelectorExternalTenantUserListModel> {
    /**
     * Log prefix and executor tag, so the two load tasks are grouped under the class's simple
     * name; assigned only by staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N.
     */
    private static String tag;
    /**
     * Tenant whose users are listed, set only by addTopNavigatingData; its id scopes every model
     * load and the select-all fetch.
     */
    private SelectorData<CompanyEntity> selectorData;
    /**
     * Breadcrumb entries for the top bar, published by notifyTopNavigatingData.
     */
    private SingleLiveEvent<List<NavigatingData>> topNavigatingData;
    /**
     * The user list shown on screen; it is the single copy that loads, select-all,
     * syncListDataStatus and refreshData all read and re-publish.
     */
    private SingleLiveEvent<SelectorUserData> externalTenantUserData;
    /**
     * Current search state; its keyword and curPage decide whether the next search call starts
     * over or pages on.
     */
    private SingleLiveEvent<SelectorSearchData> searchResultList;

    static {
        // When the redirect claims the static block, the initialiser is skipped and tag is never
        // assigned here.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorExternalTenantUserListViewModel(@NonNull Application application) {
        super(application);
        // If a replacement takes the constructor, the three live events are not created and stay
        // null.
        if (RedirectProxy.redirect("SelectorExternalTenantUserListViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        this.topNavigatingData = new SingleLiveEvent<>();
        this.externalTenantUserData = new SingleLiveEvent<>();
        this.searchResultList = new SingleLiveEvent<>();
    }

    /**
     * Re-applies the selected flags to the loaded list, which search calls after the keyword is
     * cleared so the list matches any checks made in search results. It uses setValue, like
     * refreshData's main-thread branch, so call it on the main thread.
     */
    private void syncListDataStatus() {
        if (RedirectProxy.redirect("syncListDataStatus()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorUserData value = this.externalTenantUserData.getValue();
        // Nothing has been loaded yet, so there is no list to sync.
        if (value == null) {
            return;
        }
        value.syncUserSelectedStatus();
        // Setting the same object again makes observers redraw with the updated selection.
        this.externalTenantUserData.setValue(value);
    }

    // Static initialisation, replaceable by a hotfix patch.
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        tag = SelectorExternalTenantUserListViewModel.class.getSimpleName();
    }

    /**
     * Must run before startLoadData, loadData or clickAllCheck, since they dereference
     * selectorData.id.
     */
    public void addTopNavigatingData(SelectorData<CompanyEntity> selectorData) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        this.selectorData = selectorData;
        getModel().addTopNavigatingData(selectorData);
    }

    /**
     * Checks or unchecks every user of the tenant on the wePlatformAPI executor, after
     * showLoading. When checking, it stops early if the tenant's total exceeds the selector
     * maximum. If only part of the list is loaded, it first fetches and merges the rest, so the
     * whole tenant gets selected and not just the visible page. It always ends by posting the list
     * and event 1005 with 1 for checked or 0 for unchecked.
     */
    public void clickAllCheck(final boolean isChecked) {
        if (RedirectProxy.redirect("clickAllCheck(boolean)", new Object[]{new Boolean(isChecked)}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            // Hotfix hook for the constructor of this task.
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListViewModel$3(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListViewModel,boolean)", new Object[]{SelectorExternalTenantUserListViewModel.this, new Boolean(isChecked)}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$3$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$3$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.log(SelectorExternalTenantUserListViewModel.tag + " clickAllCheck");
                SelectorUserData value = SelectorExternalTenantUserListViewModel.this.externalTenantUserData.getValue();
                // With no list loaded, an empty SelectorUserData still lets the flag be set and a
                // value posted.
                if (value == null) {
                    value = new SelectorUserData();
                }
                if (isChecked) {
                    // The limit is checked against value.total, the tenant's full user count, not
                    // the users loaded so far. Over the limit, message 1001 shows the formatted
                    // maximum and event 1005 reports 0, and the list is left unchanged.
                    if (SelectorControllerDataManager.getInstance().isExceedMax(value.total)) {
                        SelectorExternalTenantUserListViewModel selectorExternalTenantUserListViewModel = SelectorExternalTenantUserListViewModel.this;
                        selectorExternalTenantUserListViewModel.sendMessage(1001, String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), new Object[]{Integer.valueOf(SelectorControllerDataManager.getInstance().getMaxNumber())}));
                        SelectorExternalTenantUserListViewModel.this.sendEvent(1005, 0);
                        return;
                    }
                    StatUtil.recordEvent(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
                }
                // Loads the remainder only when checking and not all users are present. For
                // example, total 120 with 50 loaded leads to a full fetch; unchecking never
                // fetches.
                if (isChecked && value.total != value.getUserCount()) {
                    // The full user set for the tenant is built from the partly loaded list and
                    // selectorData.id, then turned into user rows by OrgDataUtil.
                    SelectorDefaultData loadSelectorDefaultData = SelectorExternalTenantUserListViewModel.this.getModel().getLoadOrgAllUserAccountList(value, SelectorExternalTenantUserListViewModel.this.selectorData.id);
                    SelectorUserData loadSelectorUserDataByAccountList = OrgDataUtil.loadSelectorUserDataByAccountList(loadSelectorDefaultData);
                    LogUtil.log(SelectorExternalTenantUserListViewModel.tag + " getLoadOrgAllUserAccountList total :" + loadSelectorDefaultData.total + ",list size : " + loadSelectorDefaultData.selectorDefaultItemData.size());
                    value.addSelectorDataList(loadSelectorUserDataByAccountList.getSelectorUserList());
                    // Taking total and the page counters from the full load, and clearing
                    // isHasNext, marks the list as complete so no further pages are requested.
                    value.total = loadSelectorUserDataByAccountList.total;
                    value.curPage = loadSelectorUserDataByAccountList.curPage;
                    value.pages = loadSelectorUserDataByAccountList.pages;
                    value.isHasNext = false;
                    // The merged rows are sorted again, since appended users would otherwise sit
                    // out of order after the rows already loaded.
                    value.sortData();
                }
                value.setSelectedAll(isChecked);
                // postValue because this runs off the main thread.
                SelectorExternalTenantUserListViewModel.this.externalTenantUserData.postValue(value);
                SelectorExternalTenantUserListViewModel.this.postEvent(1005, isChecked ? 1 : 0);
            }
        });
    }

    public SingleLiveEvent<SelectorUserData> getExternalTenantUserData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getExternalTenantUserData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.externalTenantUserData;
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.searchResultList;
    }

    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.topNavigatingData;
    }

    /**
     * Clears the model's own breadcrumb state, then publishes the list that
     * SelectorControllerDataManager keeps for page type 8 via setValue, so call it on the main
     * thread.
     */
    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().checkTopNavigatingData();
        this.topNavigatingData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(8));
    }

    /**
     * Re-emits the current list unchanged so observers redraw. LiveData allows setValue only on
     * the main thread, so the looper check picks postValue everywhere else.
     */
    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getExternalTenantUserData().setValue(getExternalTenantUserData().getValue());
        } else {
            getExternalTenantUserData().postValue(getExternalTenantUserData().getValue());
        }
    }

    /**
     * A null or empty keyword cancels any running search, publishes an empty result and re-syncs
     * the list's selection. Any other keyword is searched on TaskExecutor after showLoading.
     */
    public void search(final String keyword) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            SelectorSearchManager.getInstance().stop();
            this.searchResultList.setValue(new SelectorSearchData());
            syncListDataStatus();
            return;
        }
        showLoading();
        TaskExecutor.getInstance().execute(new Runnable() {
            // Hotfix hook for the constructor of this task.
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListViewModel$5(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListViewModel,java.lang.String)", new Object[]{SelectorExternalTenantUserListViewModel.this, keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$5$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$5$PatchRedirect).isSupport) {
                    return;
                }
                SelectorSearchData value = SelectorExternalTenantUserListViewModel.this.searchResultList.getValue();
                // A different keyword, compared ignoring case, starts a fresh search data with
                // scope 0. Repeating the same one, e.g. "Li" then "li", reuses it, so the
                // increment below requests the next page.
                if (value == null || !keyword.equalsIgnoreCase(value.keyword)) {
                    value = new SelectorSearchData();
                    value.searchScopeList.add(0);
                }
                value.keyword = keyword;
                value.curPage++;
                // SelectorSearchManager publishes its results into searchResultList.
                SelectorSearchManager.getInstance().search(value, SelectorExternalTenantUserListViewModel.this.searchResultList);
            }
        });
    }

    /**
     * First load: passes null as the existing data so the model starts a new list for the tenant.
     */
    public void startLoadData() {
        if (RedirectProxy.redirect("startLoadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        TaskExecutor.getInstance().executeWithTag(tag, new Runnable() {
            // Hotfix hook for the constructor of this task.
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListViewModel$1(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListViewModel)", new Object[]{SelectorExternalTenantUserListViewModel.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                // The model posts what it loads into externalTenantUserData.
                SelectorExternalTenantUserListViewModel.this.getModel().loadData(null, SelectorExternalTenantUserListViewModel.this.externalTenantUserData, SelectorExternalTenantUserListViewModel.this.selectorData.id);
            }
        });
    }

    /**
     * Follow-up load: gives the model the list already shown rather than null, so it can build on
     * that list.
     */
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        TaskExecutor.getInstance().executeWithTag(tag, new Runnable() {
            // Hotfix hook for the constructor of this task.
            {
                RedirectProxy.redirect("SelectorExternalTenantUserListViewModel$2(com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListViewModel)", new Object[]{SelectorExternalTenantUserListViewModel.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantUserListViewModel$2$PatchRedirect).isSupport) {
                    return;
                }
                SelectorExternalTenantUserListViewModel.this.getModel().loadData(SelectorExternalTenantUserListViewModel.this.externalTenantUserData.getValue(), SelectorExternalTenantUserListViewModel.this.externalTenantUserData, SelectorExternalTenantUserListViewModel.this.selectorData.id);
            }
        });
    }

    /** Forgets the last search's results: an empty result (no keyword) hides the search list. */
    public void clearSearchData() {
        searchResultList.setValue(new SelectorSearchData());
    }

    /** The screen's first load for the tenant: its path entry, then the tenant's first page of users. */
    public void loadInitialData(SelectorData<CompanyEntity> selectorData) {
        addTopNavigatingData(selectorData);
        startLoadData();
    }

    /** Redraws the users loaded so far; before the first page arrives there is nothing to redraw. */
    public void refreshUserData() {
        if (getExternalTenantUserData().getValue() != null) {
            refreshData();
        }
    }
}
