/*
 * Backs the follow-user selector screen with three SingleLiveEvent streams (top navigation,
 * followed-user list, search results) and fills them from background work. loadData runs the
 * model's query on TaskExecutor. Check clicks and select-all run on the platform executor, test
 * permission and the selector's maximum, then repost the same list object so observers redraw.
 * Search pages through SelectorSearchManager, and clearing the keyword stops the search and
 * resyncs the list's selected state. Every method first calls RedirectProxy.redirect and returns
 * at once when it reports isSupport.
 */
package com.huawei.works.contact.ui.controller.follow;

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
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.Collections;
import java.util.List;

public class SelectorFollowUserListViewModel extends BaseViewModel<SelectorFollowUserListModel> {

    /**
     * Assigned only in the static block, and only when that block's redirect check does not report
     * isSupport; it serves as the executor tag and the log prefix.
     */
    private static String TAG = null;

    private SingleLiveEvent<List<NavigatingData>> topNavigatingLiveData;

    private SingleLiveEvent<SelectorUserData> userListLiveEvent;

    private SingleLiveEvent<SelectorSearchData> searchResultLiveData;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
            RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SelectorFollowUserListViewModel.class.getSimpleName();
    }

    /**
     * The three events are created once here, so the getters hand out the same instances for the
     * life of this view model.
     */
    public SelectorFollowUserListViewModel(@NonNull Application application) {
        super(application);
        if (RedirectProxy.redirect("SelectorFollowUserListViewModel(android.app.Application)", new Object[]{application}, this,
            RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        topNavigatingLiveData = new SingleLiveEvent<>();
        userListLiveEvent = new SingleLiveEvent<>();
        searchResultLiveData = new SingleLiveEvent<>();
    }

    /**
     * Runs on the TaskExecutor thread queued by loadData; the model fills and posts
     * userListLiveEvent itself, so nothing is published here.
     */
    private void loadUserList() {
        if (RedirectProxy.redirect("lambda$loadData$0()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().loadData(userListLiveEvent);
    }

    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // showLoading runs on the caller's thread before the query is queued under TAG, so the
        // loading state shows before any result can arrive.
        this.showLoading();
        TaskExecutor.getInstance()
                .executeByTag(TAG, () -> loadUserList());
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> data) {
        if (RedirectProxy.redirect("addTopNavigatingData(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        getModel().addTopNavigatingData(data);
    }

    public void notifyTopNavigatingData() {
        if (RedirectProxy.redirect("notifyTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // The model's check with its stored entry runs first, and only after that is the
        // navigation list for the page type read and published, so the list reflects that check.
        getModel().checkTopNavigatingData();
        // 512: page type of the follow list
        topNavigatingLiveData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(512));
    }

    public void onCheckClick(View v, SelectorData<UserInfo> selectorData) {
        if (RedirectProxy.redirect("onCheckClick(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{v, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        // The permission and selection work runs on the platform executor, which is why results
        // reach observers only through the post* event methods and postValue.
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorFollowUserListViewModel$2(com.huawei.works.contact.ui.controller.follow.SelectorFollowUserListViewModel,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorFollowUserListViewModel.this, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$2$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$2$PatchRedirect).isSupport) {
                    return;
                }
                // A non-empty message from handlerPermission blocks the selection; the message
                // itself is not shown, and the fixed permission-denied string is posted under
                // event code 1001 instead.
                String message = SelectorControllerUtil.handlerPermission(selectorData);
                if (!TextUtils.isEmpty(message)) {
                    postMessageEvent(1001,ResourceUtils.getString(R.string.contacts_person_permission_denied));
                    return;
                }
                if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                    // 单选
                    SelectorControllerDataManager.getInstance().addSelectedData(0, selectorData.id);
                    postEvent(1099);
                    return;
                }
                // 多选
                if (selectorData.status == 0) {
                    // 非选择状态 此时要检查最大人数，仅仅在非选择状态检查
                    if (SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(selectorData.id))) {
                        postMessageEvent(1001, String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), SelectorControllerDataManager.getInstance().getMaxNumber()));
                        return;
                    }
                }
                // click() changes selectorData in place; reposting the same SelectorUserData
                // instance is what makes observers redraw the row.
                selectorData.click();
                userListLiveEvent.postValue(userListLiveEvent.getValue());
            }

        });
    }

    /**
     * Selecting all checks the maximum against getHasPermissionUserAccountList only, so users
     * without permission do not count toward the limit; on overflow event 1005 is sent with 0 and
     * the list is left unchanged. Clearing all skips the check.
     */
    public void clickAllCheck(boolean isAllSelected) {
        if (RedirectProxy.redirect("clickAllCheck(boolean)", new Object[]{new Boolean(isAllSelected)}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorFollowUserListViewModel$1(com.huawei.works.contact.ui.controller.follow.SelectorFollowUserListViewModel,boolean)", new Object[]{SelectorFollowUserListViewModel.this, new Boolean(isAllSelected)}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$1$PatchRedirect).isSupport) {
                    return;
                }
                LogUtil.log(TAG + " 点击全选");
                SelectorUserData data = userListLiveEvent.getValue();
                // When no list has loaded yet, a new empty SelectorUserData is used, so
                // setSelectedAll changes nothing, but the empty data and event 1005 are still
                // posted.
                if (data == null) {
                    data = new SelectorUserData();
                }
                if (isAllSelected) {
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
                    List<String> selectedAccountList = data.getHasPermissionUserAccountList();
                    if (SelectorControllerDataManager.getInstance().isExceedMaxForList(selectedAccountList)) {
                        sendMessageEvent(1001,String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), SelectorControllerDataManager.getInstance().getMaxNumber()));
                        sendValueEvent(1005, 0);
                        return;
                    }
                }
                data.setSelectedAll(isAllSelected);
                userListLiveEvent.postValue(data);
                // Event 1005 carries 1 after selecting all and 0 after clearing, the same 0 that
                // is sent when the limit blocks select-all.
                postValueEvent(1005,isAllSelected ? 1 : 0);
            }
        });
    }

    /**
     * Unless the redirect check supplies its own result, the getters return the event fields
     * created in the constructor.
     */
    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTopNavigatingData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return topNavigatingLiveData;
    }

    public SingleLiveEvent<SelectorUserData> getUserListLiveEvent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUserListLiveEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return userListLiveEvent;
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSearchResultList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect);
        if (result.isSupport) {
            return (SingleLiveEvent) result.result;
        }
        return searchResultLiveData;
    }

    public void search(String keyword) {
        if (RedirectProxy.redirect("search(java.lang.String)", new Object[]{keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty keyword stops any running search, publishes an empty SelectorSearchData
        // at once with setValue, and then refreshes selection marks on the main list.
        if (TextUtils.isEmpty(keyword)) {
            SelectorSearchManager.getInstance().stop();
            searchResultLiveData.setValue(new SelectorSearchData());
            syncListDataStatus();
            return;
        }
        // Only a non-empty keyword shows loading and moves the search to a TaskExecutor thread.
        this.showLoading();
        TaskExecutor.getInstance()
                .execute(() -> {
                    doSearch(keyword);
                });
    }

    private void doSearch(String keyword) {
        if (RedirectProxy.redirect("lambda$search$1(java.lang.String)", new Object[]{keyword}, this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorSearchData data = searchResultLiveData.getValue();
        // A keyword that differs from the last one, ignoring case, starts a fresh
        // SelectorSearchData; the same keyword reuses the data. Example: searching "li" and then
        // "LI" keeps the data and raises curPage by one, so the second call asks for the next
        // page.
        if ((data == null) || !keyword.equalsIgnoreCase(data.keyword)) {
            // 第一页
            data = new SelectorSearchData();
            // Only a fresh search adds scope 0, so paging with the same keyword never appends the
            // scope a second time.
            data.searchScopeList.add(Integer.valueOf(0));
        }
        data.keyword = keyword;
        ++data.curPage;
        // SelectorSearchManager receives the event itself and publishes the results, so doSearch
        // posts nothing directly.
        SelectorSearchManager.getInstance().search(data, searchResultLiveData);
    }

    private void syncListDataStatus() {
        if (RedirectProxy.redirect("syncListDataStatus()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_follow_SelectorFollowUserListViewModel$PatchRedirect).isSupport) {
            return;
        }
        SelectorUserData listData = userListLiveEvent.getValue();
        if (listData == null) {
            // With no loaded list there is nothing to sync, so nothing is republished.
            return;
        }
        // The existing list data is updated in place, and setValue republishes that same instance
        // so observers redraw with the synced marks.
        listData.syncUserSelectedStatus();
        userListLiveEvent.setValue(listData);
    }
}
