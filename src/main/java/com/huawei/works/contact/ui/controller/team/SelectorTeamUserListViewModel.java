/*
 * Backs a team member picker: it loads a team's users, handles single and select-all checks under
 * permission and maximum-count rules, and runs paged keyword searches. Results reach the view
 * through three SingleLiveEvent streams, and commands report messages and check state. Selection
 * state is kept in the shared SelectorControllerDataManager singleton, not here.
 * addTopNavigatingData must be called before loadData, because loadData reads the id of the stored
 * selectorData.
 */
package com.huawei.works.contact.ui.controller.team;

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
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.Collections;
import java.util.List;

public class SelectorTeamUserListViewModel extends BaseViewModel<SelectorTeamUserListModel> {
    /**
     * Used as the task tag for background loads and as the prefix of log lines.
     */
    private static final String simpleClassName = SelectorTeamUserListViewModel.class.getSimpleName();

    private SingleLiveEvent<List<NavigatingData>> topNavigatingData;
    private SingleLiveEvent<SelectorUserData> userListLiveEvent;
    private SingleLiveEvent<SelectorSearchData> searchResultList;

    /**
     * Stays null until addTopNavigatingData runs, so calling loadData earlier throws a
     * NullPointerException.
     */
    private SelectorData<SelectorDefaultItemData> selectorData;

    public SelectorTeamUserListViewModel(@NonNull Application application) {
        super(application);

        topNavigatingData = new SingleLiveEvent<>();
        userListLiveEvent = new SingleLiveEvent<>();
        searchResultList = new SingleLiveEvent<>();
    }

    public void loadData() {
        showLoading();
        // Work runs off the main thread, and the model delivers the loaded list into
        // userListLiveEvent using the stored team id.
        TaskExecutor.getInstance().executeWithTag(simpleClassName, () -> {
            getModel().loadData(userListLiveEvent, selectorData.id);
        });
    }

    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> data) {
        selectorData = data;
        getModel().addTopNavigatingData(data);
    }

    public void notifyTopNavigatingData() {
        getModel().checkTopNavigatingData();
        // Calls setValue, so this method must run on the main thread. The list is fetched again
        // from the manager after the model's check.
        topNavigatingData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(2));
    }

    /**
     * Re-applies the current selection state to the displayed user list.
     */
    private void syncListDataStatus() {
        SelectorUserData data = userListLiveEvent.getValue();
        // Nothing is loaded yet, so there is nothing to sync.
        if (data == null) {
            return;
        }
        data.syncUserSelectedStatus();
        // The same object is set again so that observers redraw with the refreshed selected flags.
        userListLiveEvent.setValue(data);
    }

    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        return topNavigatingData;
    }

    public SingleLiveEvent<SelectorUserData> getUserListLiveEvent() {
        return userListLiveEvent;
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        return searchResultList;
    }

    public void onCheckClick(View view, SelectorData<UserInfo> person) {
        showLoading();

        // The permission and limit checks run on the platform executor, not the calling thread.
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            @Override
            public void run() {
                // A non-empty result means the user may not be selected
                String result2 = SelectorControllerUtil.handlerPermission(person);
                if (!TextUtils.isEmpty(result2)) {
                    sendMessageCommand(1001, ResourceUtils.getString(R.string.contacts_person_permission_denied));
                    return;
                }
                // In single selection the id is stored at index 0 and command 1099 is sent without
                // toggling the person, so the maximum check is skipped.
                if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                    SelectorControllerDataManager.getInstance().addSelectedData(0, person.id);
                    sendCommand(1099);
                } else if (person.status == 0 && SelectorControllerDataManager.getInstance().isExceedMaxForList(Collections.singletonList(person.id))) {
                    sendMessageCommand(1001, String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), SelectorControllerDataManager.getInstance().getMaxNumber()));
                } else {
                    person.click();
                    // person.click() changed the object in place, so posting the same list makes
                    // observers refresh.
                    userListLiveEvent.postValue(userListLiveEvent.getValue());
                }
            }
        });
    }

    /**
     * @param checked whether all users should be selected
     */
    public void clickAllCheck(boolean checked) {
        showLoading();

        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.log(simpleClassName + "  \u70b9\u51fb\u5168\u9009");

                SelectorUserData userData = userListLiveEvent.getValue();
                // A fresh empty SelectorUserData lets the step still post a list and send command
                // 1005 when nothing was loaded.
                if (userData == null) {
                    userData = new SelectorUserData();
                }
                if (checked) {
                    StatUtil.sendStat(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ALL);
                    // Only users the caller has permission for count against the maximum.
                    List<String> list = userData.getHasPermissionUserAccountList();

                    if (SelectorControllerDataManager.getInstance().isExceedMaxForList(list)) {
                        postMessageCommand(1001, String.format(ResourceUtils.getString(R.string.contacts_ID_MB_Max_Select1), SelectorControllerDataManager.getInstance().getMaxNumber()));
                        // Sends 0 so the view shows the all-check as unchecked after a refused
                        // select-all.
                        postIntCommand(1005, 0);
                        return;
                    }
                }
                // Clearing all never hits the maximum check, because that check runs only when
                // checked is true.
                userData.setSelectedAll(checked);
                userListLiveEvent.postValue(userData);
                sendIntCommand(1005, checked ? 1 : 0);
            }
        });
    }

    public void search(String keyword) {
        // An empty keyword stops any running search, clears the results with empty data, and
        // re-syncs the main list, because selections may have changed while searching.
        if (TextUtils.isEmpty(keyword)) {
            SelectorSearchManager.getInstance().stop();
            searchResultList.setValue(new SelectorSearchData());
            syncListDataStatus();
            return;
        }

        showLoading();

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SelectorSearchData data = searchResultList.getValue();
                // A new keyword starts a fresh search
                if (data == null || !keyword.equalsIgnoreCase(data.keyword)) {
                    data = new SelectorSearchData();
                    // A new search always gets scope 0 in its scope list.
                    data.searchScopeList.add(0);
                }
                data.keyword = keyword;
                // Each call moves the page forward by one, so repeating the same keyword pages
                // through the results.
                data.curPage++;

                SelectorSearchManager.getInstance().search(data, searchResultList);
            }
        });
    }

    /**
     * A refresh starts over: a search still running stops, and the members shown stay until loadData brings them again
     * (the list's observer reads every value it is given, so none is cleared to null).
     */
    public void resetData() {
        SelectorSearchManager.getInstance().stop();
    }
}
