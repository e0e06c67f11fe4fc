/*
 * Drives the screen that lists a group's members for selection, keeping three SingleLiveEvent
 * fields that the UI observes: the member list, the search results and the top navigation entries.
 * addTopNavigatingData must come before loadData, because it stores the group whose id loadData
 * passes to SelectorGroupUserListModel. Loading, select-all, single clicks and searches each run
 * in a background Runnable after showLoading, and they publish mostly through postValue,
 * postState, postMessage or postEvent. Limits and single-selection mode come from the shared
 * SelectorControllerDataManager. Each method and each anonymous Runnable first calls
 * RedirectProxy.redirect, and returns early or returns its result when isSupport is set.
 */
package com.huawei.works.contact.ui.controller.frequent;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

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
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceHelper;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.Collections;
import java.util.List;

public class SelectorGroupUserListViewModel extends BaseViewModel<SelectorGroupUserListModel> {
    /**
     * Filled by the static helper with the simple class name; it prefixes the select-all log line
     * and tags the load task.
     */
    private static String TAG;
    private SingleLiveEvent<SelectorSearchData> searchResultLiveData;
    private SelectorData<SelectorDefaultItemData> selectorData;
    private SingleLiveEvent<List<NavigatingData>> topNavigatingLiveData;
    private SingleLiveEvent<SelectorUserData> userListLiveData;

    // Static initialisation runs only when no hotfix patch takes it over
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], (Object) null, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SelectorGroupUserListViewModel(@NonNull Application application) {
        super(application);
        // If the redirect takes over here, the three live events are never created and the fields
        // stay null.
        if (RedirectProxy.redirect("SelectorGroupUserListViewModel(android.app.Application)", new Object[]{application}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        this.topNavigatingLiveData = new SingleLiveEvent<>();
        this.userListLiveData = new SingleLiveEvent<>();
        this.searchResultLiveData = new SingleLiveEvent<>();
    }

    /**
     * Called only from the static block when the redirect does not take over; otherwise TAG stays
     * null.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorGroupUserListViewModel.class.getSimpleName();
    }

    /**
     * Called when a search is cleared. It re-syncs each user's selected flag through
     * syncUserSelectedStatus and republishes the same object with setValue. If nothing has been
     * loaded yet, it returns without publishing.
     */
    private void syncListDataStatus() {
        if (RedirectProxy.redirect("syncListDataStatus()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorUserData value = this.userListLiveData.getValue();
        if (value == null) {
            return;
        }
        value.syncUserSelectedStatus();
        this.userListLiveData.setValue(value);
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> selectorData) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // Kept for loadData, which reads this field from its background task.
        this.selectorData = selectorData;
        getModel().addTopNavigatingData(selectorData);
    }

    public void clickAllCheck(final boolean selectAll) {
        if (RedirectProxy.redirect("clickAllCheck(boolean)", new Object[]{new Boolean(selectAll)}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                RedirectProxy.redirect("SelectorGroupUserListViewModel$2(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListViewModel,boolean)", new Object[]{SelectorGroupUserListViewModel.this, new Boolean(selectAll)}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$2$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.log(SelectorGroupUserListViewModel.TAG + " 点击全选");
                // Works on the current list or, before any load, on an empty SelectorUserData, so
                // a select-all still posts a value.
                SelectorUserData selectorUserData = (SelectorUserData) SelectorGroupUserListViewModel.this.userListLiveData.getValue();
                if (selectorUserData == null) {
                    selectorUserData = new SelectorUserData();
                }
                if (selectAll) {
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
                    // Only accounts the user has permission for are counted against the maximum;
                    // deselecting skips this check entirely.
                    List<String> hasPermissionUserAccountList = selectorUserData.getHasPermissionUserAccountList();
                    if (SelectorControllerDataManager.getInstance().isExceedMaxForList(hasPermissionUserAccountList)) {
                        // When the maximum would be exceeded, the selection is left unchanged:
                        // message 1001 with the maximum number is sent, state 1005 gets 0, and the
                        // task returns before anything is posted.
                        SelectorGroupUserListViewModel.this.sendMessage(1001, ResourceUtils.getString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, SelectorControllerDataManager.getInstance().getMaxNumber()));
                        SelectorGroupUserListViewModel.this.sendState(1005, 0);
                        return;
                    }
                }
                // Applies the choice to the whole list, republishes the same object, and posts
                // state 1005 as 1 for select or 0 for deselect.
                selectorUserData.setSelectedAll(selectAll);
                SelectorGroupUserListViewModel.this.userListLiveData.postValue(selectorUserData);
                SelectorGroupUserListViewModel.this.postState(1005, selectAll ? 1 : 0);
            }
        });
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.searchResultLiveData;
    }

    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.topNavigatingLiveData;
    }

    public SingleLiveEvent<SelectorUserData> getUserListLiveEvent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUserListLiveEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return this.userListLiveData;
    }

    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().checkTopNavigatingData();
        // checkTopNavigatingData runs first, so the list read back for page type 512 (the type the
        // model registers under) is taken after the model's entry has been checked.
        this.topNavigatingLiveData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(512));
    }

    public void onCheckClick(View view, final SelectorData<UserInfo> selectorData) {
        if (RedirectProxy.redirect("onCheckClick(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                RedirectProxy.redirect("SelectorGroupUserListViewModel$3(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListViewModel,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorGroupUserListViewModel.this, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$3$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$3$PatchRedirect).isSupport) {
                    return;
                }
                // The branches are tried in order. A non-empty string from handlerPermission
                // blocks the click with a permission message. In single-selection mode the id is
                // added under key 0 and event 1099 is posted without touching the list. Otherwise
                // the item toggles.
                if (!TextUtils.isEmpty(SelectorControllerUtil.handlerPermission(selectorData))) {
                    SelectorGroupUserListViewModel.this.postMessage(1001, ResourceHelper.getString(R.string.contacts_person_permission_denied));
                } else if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                    SelectorControllerDataManager.getInstance().addSelectedData(0, selectorData.id);
                    SelectorGroupUserListViewModel.this.postEvent(1099);
                } else if (selectorData.status != 0 || !SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(selectorData.id))) {
                    selectorData.click();
                    // The same SelectorUserData is posted again so that observers see the toggled
                    // item inside it.
                    SelectorGroupUserListViewModel.this.userListLiveData.postValue((SelectorUserData) SelectorGroupUserListViewModel.this.userListLiveData.getValue());
                } else {
                    SelectorGroupUserListViewModel.this.postMessage(1001, ResourceUtils.getString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, SelectorControllerDataManager.getInstance().getMaxNumber()));
                }
            }
        });
    }

    public void search(final String str) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // An empty keyword stops any running search, publishes a fresh empty SelectorSearchData
        // and re-syncs the member list, all on the caller's thread and without the loading
        // indicator.
        if (TextUtils.isEmpty(str)) {
            SelectorSearchManager.getInstance().stop();
            this.searchResultLiveData.setValue(new SelectorSearchData());
            syncListDataStatus();
            return;
        }
        showLoading();
        TaskExecutor.getInstance().execute(new Runnable() {
            {
                RedirectProxy.redirect("SelectorGroupUserListViewModel$4(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListViewModel,java.lang.String)", new Object[]{SelectorGroupUserListViewModel.this, str}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$4$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$4$PatchRedirect).isSupport) {
                    return;
                }
                SelectorSearchData selectorSearchData = (SelectorSearchData) SelectorGroupUserListViewModel.this.searchResultLiveData.getValue();
                // A keyword equal to the last one, ignoring case, keeps the existing object, so
                // curPage moves on by one: searching "ann" and then "Ann" goes from page p to p+1.
                // A different keyword such as "anna" starts a new object with search scope 0.
                if (selectorSearchData == null || !str.equalsIgnoreCase(selectorSearchData.keyword)) {
                    selectorSearchData = new SelectorSearchData();
                    selectorSearchData.searchScopeList.add(0);
                }
                selectorSearchData.keyword = str;
                selectorSearchData.curPage++;
                // The live event is handed over together with the data, and the next call reads
                // its value back to decide between continuing and restarting.
                SelectorSearchManager.getInstance().search(selectorSearchData, SelectorGroupUserListViewModel.this.searchResultLiveData);
            }
        });
    }

    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        // The task is submitted under TAG and calls the model's loadData with the stored
        // selectorData and the member event that the model posts into. That loadData waits on each
        // page request in turn, which is why it runs here rather than on the caller's thread.
        TaskExecutor.getInstance().executeWithTag(TAG, new Runnable() {
            {
                RedirectProxy.redirect("SelectorGroupUserListViewModel$1(com.huawei.works.contact.ui.controller.frequent.SelectorGroupUserListViewModel)", new Object[]{SelectorGroupUserListViewModel.this}, this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_frequent_SelectorGroupUserListViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                SelectorGroupUserListViewModel selectorGroupUserListViewModel = SelectorGroupUserListViewModel.this;
                ((SelectorGroupUserListModel) selectorGroupUserListViewModel.getModel()).loadData(SelectorGroupUserListViewModel.this.selectorData, SelectorGroupUserListViewModel.this.userListLiveData);
            }
        });
    }
}
