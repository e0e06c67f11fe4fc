/*
 * Drives the role list in the contact selector. It loads the entries under a given role into
 * roleListLiveData through the model on a worker thread, forwards navigation-trail additions to
 * the model, and runs keyword searches into searchResultLiveData. Navigation additions and list
 * loads go through TaskExecutor.executeTask under tagName, while searches use plain execute.
 * Unlike the user list, clearing a search here does not re-sync any list.
 */
package com.huawei.works.contact.ui.controller.role;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.ui.controller.external.SelectorExternalTenantUserListViewModel;

import java.util.List;

public class RoleViewModel extends BaseViewModel<RoleModel> {
    private static String tagName = SelectorExternalTenantUserListViewModel.class.getSimpleName();

    private SelectorData<SelectorDefaultItemData> roleSelectorData;
    private SingleLiveEvent<List<NavigatingData>> topNavigatingLiveData;
    private SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> roleListLiveData;
    private SingleLiveEvent<SelectorSearchData> searchResultLiveData;

    public RoleViewModel(@NonNull Application application) {
        super(application);
        topNavigatingLiveData = new SingleLiveEvent<>();
        roleListLiveData = new SingleLiveEvent<>();
        searchResultLiveData = new SingleLiveEvent<>();
    }

    private void addTopNavigatingDataTask(SelectorData<SelectorDefaultItemData> roleInfo) {
        getModel().addTopNavigatingData(roleInfo);
    }

    /**
     * Hands the new trail entry to the model off the calling thread; topNavigatingLiveData here
     * changes only when notifyTopNavigatingData is called.
     */
    public void addTopNavigatingData(SelectorData<SelectorDefaultItemData> roleInfo) {
        TaskExecutor.getInstance().executeTask(tagName, () -> {
            addTopNavigatingDataTask(roleInfo);
        });
    }

    private void loadRoleListTask(SelectorData<SelectorDefaultItemData> roleInfo) {
        getModel().loadData(roleListLiveData, roleInfo);
    }

    /**
     * Shows loading on the caller's thread, then lets the model fill roleListLiveData for roleInfo
     * on the executor.
     */
    public void loadData(SelectorData<SelectorDefaultItemData> roleInfo) {
        this.roleSelectorData = roleInfo;
        showLoading();
        TaskExecutor.getInstance().executeTask(tagName, () -> {
            loadRoleListTask(roleInfo);
        });
    }


    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        return this.topNavigatingLiveData;
    }


    public SingleLiveEvent<List<SelectorData<SelectorDefaultItemData>>> getRoleListLiveEvent() {
        return this.roleListLiveData;
    }

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        return this.searchResultLiveData;
    }

    /**
     * Uses setValue, so it must be called on the main thread; page type 256 is the same one the
     * user list reads its trail from.
     */
    public void notifyTopNavigatingData() {
        getModel().checkTopNavigatingData();
        topNavigatingLiveData.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(256));
    }


    public void refreshData() {
        // 重新分发当前列表以刷新界面
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getRoleListLiveEvent().setValue(getRoleListLiveEvent().getValue());
        } else {
            getRoleListLiveEvent().postValue(getRoleListLiveEvent().getValue());
        }
    }

    private void searchTask(String key) {
        SelectorSearchData searchParam = searchResultLiveData.getValue();
        // A new keyword, compared case-insensitively, gets fresh data with scope 0, while a
        // repeated keyword advances curPage on the held object before both go to
        // SelectorSearchManager.
        if (null == searchParam || !key.equalsIgnoreCase(searchParam.keyword)) {
            searchParam = new SelectorSearchData();
            searchParam.searchScopeList.add(0);
        }
        searchParam.keyword = key;
        searchParam.curPage++;

        SelectorSearchManager.getInstance().search(searchParam, searchResultLiveData);
    }

    public void search(String key) {
        // The empty-key path publishes synchronously with setValue, so search must be called on
        // the main thread.
        if (TextUtils.isEmpty(key)) {
            SelectorSearchManager.getInstance().stop();
            searchResultLiveData.setValue(new SelectorSearchData());
            return;
        }

        showLoading();
        TaskExecutor.getInstance().execute(() -> {
            searchTask(key);
        });
    }


}
