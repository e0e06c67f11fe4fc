/*
 * Backs a screen for picking users from a local external list, with three SingleLiveEvents for
 * views to observe: the top navigation bar, the loaded user list and the search results. Loading,
 * select-all and search run on background executors and post their results back into those events.
 * The current value of userDataLiveEvent also serves as the paging and selection state, so the
 * model reads it, extends it and re-posts the same object. Every method first offers the call to
 * RedirectProxy and returns at once when the result reports isSupport.
 */
package com.huawei.works.contact.ui.controller.external;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.Collections;
import java.util.List;

public class SelectorExternalLocalUserListViewModel extends BaseViewModel<SelectorExternalLocalUserListModel> {
    /**
     * Used as the executor tag for list loads and as the log prefix. It is assigned only in the
     * static block and stays null when the redirect there reports isSupport.
     */
    private static String simpleName;
    private SingleLiveEvent<List<NavigatingData>> topNavigatingData;
    /**
     * Holds the accumulated user list across pages. loadData passes its current value back to the
     * model as the starting point, so resetting it to null makes the next load start from scratch.
     */
    private SingleLiveEvent<SelectorUserData> userDataLiveEvent;
    private SingleLiveEvent<SelectorSearchData> searchResultLiveEvent;

    public SelectorExternalLocalUserListViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorExternalLocalUserListViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The events are created only when the redirect does not take over the constructor;
        // otherwise the getters below would return null fields.
        topNavigatingData = new SingleLiveEvent<>();
        userDataLiveEvent = new SingleLiveEvent<>();
        searchResultLiveEvent = new SingleLiveEvent<>();
    }

    /**
     * Runs the first load by passing null as the existing data, so the model builds a new
     * SelectorUserData and posts it into userDataLiveEvent.
     */
    public void startLoad() {
        if (RedirectProxy.redirect("startLoad()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The loading indicator is shown on the calling thread before the task is queued. The
        // model is expected to clear it when it posts data.
        showLoading();
        TaskExecutor.getInstance().executeByTag(simpleName, new Runnable() {
            {
                RedirectProxy.redirect("SelectorExternalLocalUserListViewModel$1(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListViewModel)", new Object[]{SelectorExternalLocalUserListViewModel.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$1$PatchRedirect);
            }

            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                ((SelectorExternalLocalUserListModel) SelectorExternalLocalUserListViewModel.this.getModel()).loadData(null, userDataLiveEvent);
            }
        });
    }

    /**
     * Uses setValue, so call it on the main thread. The model validates its own navigation entry
     * first, so the list read for page type 8 afterwards already reflects that check.
     */
    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().checkTopNavigatingData();
        topNavigatingData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(8));
    }

    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect);
        if (redirect.isSupport) {
            return (SingleLiveEvent) redirect.result;
        }
        return this.topNavigatingData;
    }

    /**
     * Loads the next page by handing the model the current list value, which it extends and
     * re-posts. Unlike startLoad, showLoading here runs inside the background task, not on the
     * caller's thread.
     */
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        TaskExecutor.getInstance().executeByTag(simpleName, new Runnable() {
            {
                RedirectProxy.redirect("SelectorExternalLocalUserListViewModel$2(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListViewModel)", new Object[]{SelectorExternalLocalUserListViewModel.this}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$2$PatchRedirect);
            }

            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$2$PatchRedirect).isSupport) {
                    return;
                }
                SelectorExternalLocalUserListViewModel.this.showLoading();
                ((SelectorExternalLocalUserListModel) SelectorExternalLocalUserListViewModel.this.getModel()).loadData((SelectorUserData) SelectorExternalLocalUserListViewModel.this.userDataLiveEvent.getValue(), SelectorExternalLocalUserListViewModel.this.userDataLiveEvent);
            }
        });
    }

    public SingleLiveEvent<SelectorUserData> getUserDataLiveEvent() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getUserDataLiveEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect);
        if (redirect.isSupport) {
            return (SingleLiveEvent) redirect.result;
        }
        return this.userDataLiveEvent;
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> data) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().addTopNavigatingData(data);
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getSearchResultList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect);
        if (redirect.isSupport) {
            return (SingleLiveEvent) redirect.result;
        }
        return this.searchResultLiveEvent;
    }

    /**
     * Selects or clears every user. The work runs on the platform executor because selecting may
     * first fetch details for users not yet loaded.
     */
    public void clickAllCheck(final boolean isCheck) {
        if (RedirectProxy.redirect("clickAllCheck(boolean)", new Object[]{new Boolean(isCheck)}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                RedirectProxy.redirect("SelectorExternalLocalUserListViewModel$3(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListViewModel,boolean)", new Object[]{SelectorExternalLocalUserListViewModel.this, new Boolean(isCheck)}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$3$PatchRedirect);
            }

            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$3$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.debug(SelectorExternalLocalUserListViewModel.simpleName + " 点击全选");
                // Before any load has posted data, an empty SelectorUserData stands in, so the
                // limit check and setSelectedAll below still run without a null check.
                SelectorUserData userData = (SelectorUserData) SelectorExternalLocalUserListViewModel.this.userDataLiveEvent.getValue();
                if (userData == null) {
                    userData = new SelectorUserData();
                }
                if (isCheck) {
                    // The maximum is checked against the accounts already loaded. When it would be
                    // exceeded, the method posts event 1001 with the formatted maximum, posts
                    // event 1005 with 0 so the all-check box can be reset, and returns without
                    // changing any selection.
                    if (SelectorControllerDataManager.getInstance().isExceedMaxForList(SelectorControllerUtil.getContactAccountList(userData.getAllUserData()))) {
                        SelectorExternalLocalUserListViewModel.this.postStringEvent(1001, String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), new Object[]{Integer.valueOf(SelectorControllerDataManager.getInstance().getMaxNumber())}));
                        SelectorExternalLocalUserListViewModel.this.postIntEvent(1005, 0);
                        return;
                    }
                }
                if (isCheck) {
                    // Not every page is loaded yet: fetch the remaining users before selecting all
                    if (userData.total != userData.getUserCount()) {
                        // When only some pages are loaded, for example total 120 with 50 users
                        // held, the model fetches details for every account and appends them.
                        // curPage is then set to pages, so later paged loads treat the list as
                        // complete.
                        SelectorUserData userData2 = SelectorExternalLocalUserListViewModel.this.getModel().loadLoadUserDataByAccountList(SelectorExternalLocalUserListViewModel.this.getModel().getLoadAllExternalLocalUserAccountList());
                        userData.addSelectorDataList(userData2.getSelectorUserList());
                        userData.total = userData2.total;
                        userData.curPage = userData.pages;
                    }
                }
                // The select flag is applied to the whole list at once, including any users just
                // appended.
                userData.setSelectedAll(isCheck);
                // postValue is used because this runs off the main thread. The same object is
                // re-emitted so observers redraw it.
                SelectorExternalLocalUserListViewModel.this.userDataLiveEvent.postValue(userData);
                if (isCheck) {
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
                }
                // Reports the final check state as event 1005, with 1 for selected and 0 for
                // cleared.
                SelectorExternalLocalUserListViewModel.this.sendIntEvent(1005, isCheck ? 1 : 0);
            }
        });
    }

    /**
     * An empty or null key ends the search. It stops the search manager, replaces the results with
     * an empty SelectorSearchData and re-syncs the main list, all on the calling thread because
     * setValue is used.
     */
    public void search(String key) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{key}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            SelectorSearchManager.getInstance().stop();
            searchResultLiveEvent.setValue(new SelectorSearchData());
            syncListDataStatus();
            return;
        }
        showLoading();
        final String keyword = key;
        TaskExecutor.getInstance().execute(new Runnable() {
            {
                RedirectProxy.redirect("SelectorExternalLocalUserListViewModel$4(com.huawei.works.contact.ui.controller.external.SelectorExternalLocalUserListViewModel,java.lang.String)", new Object[]{SelectorExternalLocalUserListViewModel.this, keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$4$PatchRedirect);
            }

            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$4$PatchRedirect).isSupport) {
                    return;
                }
                SelectorSearchData searchData = (SelectorSearchData) SelectorExternalLocalUserListViewModel.this.searchResultLiveEvent.getValue();
                // Paging continues only while the keyword matches the previous one, ignoring case.
                // For example, typing "li" after "Li" keeps the same object, whereas "lin" starts
                // a new SelectorSearchData with 0 in its scope list.
                if (searchData == null || !keyword.equalsIgnoreCase(searchData.keyword)) {
                    searchData = new SelectorSearchData();
                    searchData.searchScopeList.add(Integer.valueOf(0));
                }
                searchData.keyword = keyword;
                // curPage is incremented before every request, so repeated calls with the same
                // keyword ask for successive pages.
                searchData.curPage++;
                // The search manager delivers its results by posting to searchResultLiveEvent, the
                // same event this method reads from, so the next call can continue the paging.
                SelectorSearchManager.getInstance().search(searchData, SelectorExternalLocalUserListViewModel.this.searchResultLiveEvent);
            }
        });
    }

    /**
     * Asks the current list data to recompute each user's selected status, then re-emits it with
     * setValue so the list redraws. It does nothing when no list has been loaded yet.
     */
    private void syncListDataStatus() {
        if (RedirectProxy.redirect("syncListDataStatus()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorUserData userData = this.userDataLiveEvent.getValue();
        if (userData == null) {
            return;
        }
        userData.syncUserSelectedStatus();
        this.userDataLiveEvent.setValue(userData);
    }

    /**
     * The checks run in a fixed order. A missing checkbox or immutable data shows the permission
     * message. Single-selection mode records the id in the shared manager and sends event 1099
     * without touching the list. An unselected item that would exceed the maximum shows the limit
     * message. Otherwise the item toggles.
     */
    public void onCheckClick(View itemView, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("onCheckClick(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{itemView, data}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        if (((CheckBox) itemView.findViewById(R.id.contact_pick_cb)) == null || data.isImmutable()) {
            sendStringEvent(1001, ResourceUtils.getString(R.string.contacts_person_permission_denied));
        } else if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            SelectorControllerDataManager.getInstance().addSelectedData(0, data.id);
            sendEvent(1099);
        } else if (data.status == 0 && SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(data.id))) {
            sendStringEvent(1001, String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), new Object[]{Integer.valueOf(SelectorControllerDataManager.getInstance().getMaxNumber())}));
        } else {
            data.click();
            // The item is toggled in place, so re-posting the same list object is what tells
            // observers to refresh.
            this.userDataLiveEvent.postValue(this.userDataLiveEvent.getValue());
        }
    }

    static {
        // The simple name is assigned only when the redirect does not handle the static block.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalLocalUserListViewModel$PatchRedirect).isSupport) {
            simpleName = SelectorExternalLocalUserListViewModel.class.getSimpleName();
        }
    }

    /** Marks the rows loaded with the selection as it is now. */
    public void refreshSelection() {
        SelectorUserData userData = userDataLiveEvent.getValue();
        if (userData != null) {
            userData.syncUserSelectedStatus();
            userDataLiveEvent.setValue(userData);
        }
    }
}
