/*
 * Backs the contact-selector screen that lists external tenants, and lets the user search.
 * loadData shows a loading state and, on a tagged background task, asks the model to fill
 * externalTenantData. search works like the tenant-user list: an empty keyword stops the search
 * and clears the results, and any other keyword pages through SelectorSearchManager into
 * searchResultList. Each method returns early when RedirectProxy reports a replacement handled it.
 */
package com.huawei.works.contact.ui.controller.external;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.ExternalTenantData;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.List;

public class SelectorExternalTenantViewModel extends BaseViewModel<SelectorExternalTenantModel> {
    /**
     * Executor tag for loadData's task, set only in staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N.
     */
    private static String tag;
    private SingleLiveEvent<List<NavigatingData>> topNavigatingData;
    /**
     * The tenant list the model publishes; the screen reads it through getHomeExternalData.
     */
    private SingleLiveEvent<ExternalTenantData> externalTenantData;
    /**
     * Search state whose keyword and curPage carry over between search calls for the same keyword.
     */
    private SingleLiveEvent<SelectorSearchData> searchResultList;

    static {
        // When the redirect claims the static block, tag is left unassigned.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorExternalTenantViewModel(@NonNull Application application) {
        super(application);
        // A replacement that takes the constructor leaves all three live events null.
        if (RedirectProxy.redirect("SelectorExternalTenantViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect).isSupport) {
            return;
        }
        this.topNavigatingData = new SingleLiveEvent<>();
        this.externalTenantData = new SingleLiveEvent<>();
        this.searchResultList = new SingleLiveEvent<>();
    }

    // Static initialisation, replaceable by a hotfix patch.
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        tag = SelectorExternalTenantViewModel.class.getSimpleName();
    }

    /**
     * Passes the data straight to the model and keeps no local copy, since no load here needs a
     * tenant id.
     */
    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> selectorData) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().addTopNavigatingData(selectorData);
    }

    public SingleLiveEvent<ExternalTenantData> getHomeExternalData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHomeExternalData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.externalTenantData;
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.searchResultList;
    }

    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.topNavigatingData;
    }

    /**
     * Clears the model's breadcrumbs and publishes SelectorControllerDataManager's list for page
     * type 8 with setValue, so it belongs on the main thread.
     */
    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().checkTopNavigatingData();
        this.topNavigatingData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(8));
    }

    /**
     * Unlike the tenant-user list, an empty keyword only stops the search and publishes an empty
     * result, because there is no selection to re-sync.
     */
    public void search(final String keyword) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            SelectorSearchManager.getInstance().stop();
            this.searchResultList.setValue(new SelectorSearchData());
            return;
        }
        showLoading();
        TaskExecutor.getInstance().execute(new Runnable() {
            // Runs the search off the main thread; the work is in searchInBackground.
            public final void run() {
                SelectorExternalTenantViewModel.this.searchInBackground(keyword);
            }
        });
    }

    /**
     * The redirect key is the string "lambda$search$1(java.lang.String)", not this method's name.
     * A replacement matches on that string, so keep it if the method is renamed.
     */
    private void searchInBackground(String keyword) {
        if (!RedirectProxy.redirect("lambda$search$1(java.lang.String)", new Object[]{keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect).isSupport) {
            SelectorSearchData value = this.searchResultList.getValue();
            // A new keyword, compared ignoring case, starts fresh with scope 0. The same keyword
            // keeps its data, so curPage++ asks for the following page.
            if (value == null || !keyword.equalsIgnoreCase(value.keyword)) {
                value = new SelectorSearchData();
                value.searchScopeList.add(0);
            }
            value.keyword = keyword;
            value.curPage++;
            SelectorSearchManager.getInstance().search(value, this.searchResultList);
        }
    }

    /**
     * Shows loading on the caller's thread, then loads on a task tagged with tag.
     */
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        TaskExecutor.getInstance().executeWithTag(tag, new Runnable() {
            public final void run() {
                SelectorExternalTenantViewModel.this.loadHomeExternalData();
            }
        });
    }

    /**
     * Redirect key "lambda$loadData$0()" must stay as is for replacements to match; the model
     * fills externalTenantData.
     */
    private void loadHomeExternalData() {
        if (!RedirectProxy.redirect("lambda$loadData$0()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantViewModel$PatchRedirect).isSupport) {
            getModel().loadData(this.externalTenantData);
        }
    }
}
