/*
 * Drives the member list of one role in the contact selector. It loads that role's users through
 * the model on a worker thread into roleUserListLiveData. It lets the view toggle one user or all
 * users, and it runs keyword searches into searchResultLiveData. addTopNavigatingData must run
 * before any load or select-all, because those tasks read roleSelectorData.id and a null field
 * there throws. Permission, single-selection and maximum-count checks all go through the shared
 * SelectorControllerDataManager singleton. Each change reaches the view by posting the same
 * SelectorUserData object back to its live event.
 */
package com.huawei.works.contact.ui.controller.role;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.coreadapter.CoreAdapter;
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
import com.huawei.works.contact.util.SelectorUserDataUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.Collections;
import java.util.List;

public class RoleUserListViewModel extends BaseViewModel<RoleUserListModel> {
    private static String tagName = RoleUserListViewModel.class.getSimpleName();

    private SingleLiveEvent<List<NavigatingData>> topNavigatingLiveData;
    /**
     * Serves both as the view's output and as the loaded state that later loads and select-all
     * read back.
     */
    private SingleLiveEvent<SelectorUserData> roleUserListLiveData;
    private SingleLiveEvent<SelectorSearchData> searchResultLiveData;
    /**
     * Set only by addTopNavigatingData; its id names the role whose users are loaded.
     */
    private SelectorData<SelectorDefaultItemData> roleSelectorData;

    public RoleUserListViewModel(@NonNull Application application) {
        super(application);
        topNavigatingLiveData = new SingleLiveEvent<>();
        roleUserListLiveData = new SingleLiveEvent<>();
        searchResultLiveData = new SingleLiveEvent<>();
    }

    /**
     * Shows loading on the caller's thread, then runs startLoadUserListTask on the executor under
     * tagName.
     */
    public void startLoadData() {
        showLoading();
        TaskExecutor.getInstance().executeTask(tagName, this::startLoadUserListTask);
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> roleInfo) {
        this.roleSelectorData = roleInfo;
        getModel().addTopNavigatingData(roleInfo);
    }

    private void loadUserListTask() {
        showLoading();
        // Unlike the first load, this hands the model the list already held, together with the
        // live event the model publishes into.
        getModel().loadData(roleUserListLiveData.getValue(), roleUserListLiveData, roleSelectorData.id);
    }

    public void loadData() {
        TaskExecutor.getInstance().executeTask(tagName, this::loadUserListTask);
    }

    // 启动拉取数据
    private void startLoadUserListTask() {
        SelectorUserData selectorUserData = roleUserListLiveData.getValue();

        // The cached list is reused only when it is complete, e.g. a total of 40 with 40 users
        // held, and then only its selection flags are refreshed from the shared selection. A
        // partial list, such as 20 of 40, or no list at all makes the model load again from null.
        if (null != selectorUserData && selectorUserData.total == selectorUserData.getUserCount()) {
            selectorUserData.syncUserSelectedStatus();
            roleUserListLiveData.postValue(selectorUserData);
        } else {
            getModel().loadData(null, roleUserListLiveData, roleSelectorData.id);
        }
    }

    private void syncListDataStatus() {
        SelectorUserData selectorUserData = roleUserListLiveData.getValue();

        if (null == selectorUserData) {
            return;
        }

        selectorUserData.syncUserSelectedStatus();
        // Uses setValue, so this must run on the main thread, as it does from search's empty-key
        // path.
        roleUserListLiveData.setValue(selectorUserData);
    }


    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        return this.topNavigatingLiveData;
    }

    public SingleLiveEvent<SelectorUserData> getRoleUserListLiveEvent() {
        return this.roleUserListLiveData;
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        return this.searchResultLiveData;
    }

    /**
     * The model checks the navigation trail first; the trail for page type 256 is then read from
     * the shared manager and published synchronously.
     */
    public void notifyTopNavigatingData() {
        getModel().checkTopNavigatingData();
        topNavigatingLiveData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(256));
    }

    /**
     * Runs on a platform worker after loading is shown; each failed check posts its event and
     * returns before the user is toggled.
     */
    public void onCheckClick(View view, SelectorData<UserInfo> userInfo) {
        showLoading();
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            @Override
            public void run() {
                // 权限处理
                String deniedPermission = SelectorControllerUtil.handlerPermission(userInfo);
                if (!TextUtils.isEmpty(deniedPermission)) {
                    postErrorEvent(1001,
                            ResourceUtils.getString(R.string.contacts_person_permission_denied));
                    return;
                }
                // 判断是否只能单选
                if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                    SelectorControllerDataManager.getInstance().addSelectedData(0,
                            userInfo.id);
                    postEvent(1099);
                    return;
                }
                // 判断当前是否超过限制
                if (userInfo.status == 0 && SelectorControllerDataManager.getInstance()
                        .isExceedMaxForList(Collections.singletonList(userInfo.id))) {
                    postErrorEvent(1001,
                            String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1),
                                    SelectorControllerDataManager.getInstance().getMaxNumber()));
                    return;
                }
                userInfo.click();
                // The change lives inside userInfo, so the same list object is re-posted with
                // postValue from this worker to make observers redraw.
                roleUserListLiveData.postValue(roleUserListLiveData.getValue());
            }
        });
    }

    /**
     * Selects or clears every user of the role on a platform worker and ends with state event 1005
     * carrying 1 for selected or 0 for cleared.
     */
    public void clickAllCheck(boolean isSelected) {
        showLoading();
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.log(tagName + "  点击全选");
                SelectorUserData selectorUserData = roleUserListLiveData.getValue();
                if (null == selectorUserData) {
                    // With nothing loaded yet, a fresh SelectorUserData is used, so the steps
                    // below need no null checks.
                    selectorUserData = new SelectorUserData();
                }

                if (isSelected) {
                    // Selecting all is refused when the role's whole total, not just the loaded
                    // count, passes the shared maximum, and the view is told the state stays 0.
                    if (SelectorControllerDataManager.getInstance().isExceedMax(selectorUserData.total)) {
                        sendErrorEvent(1001,
                                String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1),
                                        SelectorControllerDataManager.getInstance().getMaxNumber()));
                        sendStateEvent(1005, 0);
                        return;
                    }
                }

                // Only selecting needs the full list. For example, with 20 of 120 users loaded,
                // loadAllUserData is asked for the rest so all 120 can be marked, while clearing
                // works on what is held.
                if (isSelected && selectorUserData.total != selectorUserData.getUserCount()) {
                    selectorUserData = SelectorUserDataUtil.loadAllUserData(selectorUserData, roleSelectorData.id);
                    LogUtil.log(tagName + " getLoadORoleAllUserAccountList total :" + selectorUserData.total
                            + ",list size : " + selectorUserData.getUserCount());
                }
                selectorUserData.setSelectedAll(isSelected);
                roleUserListLiveData.postValue(selectorUserData);
                if (isSelected) {
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
                }
                postStateEvent(1005, isSelected ? 1 : 0);
            }
        });
    }

    /**
     * An empty key stops any running search, publishes an empty result and re-syncs list
     * selection, all on the calling thread.
     */
    public void search(String key) {
        if (TextUtils.isEmpty(key)) {
            SelectorSearchManager.getInstance().stop();
            searchResultLiveData.setValue(new SelectorSearchData());
            syncListDataStatus();
            return;
        }

        showLoading();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SelectorSearchData selectorSearchData = searchResultLiveData.getValue();
                // A new keyword, compared case-insensitively, starts fresh search data with scope
                // 0. Repeating the same keyword reuses the held object, so curPage goes one
                // higher, e.g. from 2 to 3, and the next page is fetched.
                if (null == selectorSearchData || !key.equalsIgnoreCase(selectorSearchData.keyword)) {
                    selectorSearchData = new SelectorSearchData();
                    selectorSearchData.searchScopeList.add(0);
                }
                selectorSearchData.keyword = key;
                selectorSearchData.curPage++;

                SelectorSearchManager.getInstance().search(selectorSearchData, searchResultLiveData);
            }
        });
    }

}
