/*
 * Holds the live events the organization screen observes (top navigation, organization page data
 * and search results) together with the department chosen for the page. Loading is handed to
 * OrganizationModel. addTopNavigatingData has to run first, because it stores selectedDept, and
 * every load passes that field to the model. The public load calls show a progress dialog and run
 * the model work on TaskExecutor, and the results come back through postValue. Search keeps its
 * paging state in the last value of searchResultLiveEvent.
 */
package com.huawei.works.contact.ui.controller.organization;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorOrgPageData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.search.SelectorSearchManager;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.List;

public class OrganizationViewModel extends BaseViewModel<OrganizationModel> {

    private static String logTag = OrganizationViewModel.class.getSimpleName();

    private SingleLiveEvent<List<NavigatingData>> topNavigatingLiveEvent;

    private SingleLiveEvent<SelectorOrgPageData> orgDataLiveEvent;

    private SingleLiveEvent<SelectorSearchData> searchResultLiveEvent;

    /**
     * Assigned only in addTopNavigatingData; until then the loads pass null to the model.
     */
    private SelectorData<DeptInfo> selectedDept;

    public OrganizationViewModel(@NonNull Application application) {
        super(application);
        topNavigatingLiveEvent = new SingleLiveEvent<>();
        orgDataLiveEvent = new SingleLiveEvent<>();
        searchResultLiveEvent = new SingleLiveEvent<>();
    }

    /**
     * 获取最顶部导航数据
     */
    public SingleLiveEvent<List<NavigatingData>> getTopNavigatingData() {
        return topNavigatingLiveEvent;
    }

    /**
     * 添加最顶上导航数据
     */
    public void addTopNavigatingData(SelectorData<DeptInfo> selectedDept) {
        // Stored before the task is queued, so loads started right after this call already see the
        // department, while the navigation entry is registered later.
        this.selectedDept = selectedDept;
        TaskExecutor.getInstance().post(logTag, () -> {
            addTopNavigatingInBackground(selectedDept);
        });
    }

    private void addTopNavigatingInBackground(SelectorData<DeptInfo> selectedDept) {
        getModel().addTopNavigatingData(selectedDept);
    }

    public void notifyTopNavigatingData() {
        getModel().checkTopNavigatingData();
        // Calls setValue directly, whereas refreshData switches to postValue when it is off the
        // main thread, so this method is meant to be called on the main thread.
        topNavigatingLiveEvent.setValue(SelectorControllerDataManager.getInstance().getTopNavigatingListDataByPageType(32));
    }

    /**
     * 加载部门列表更多
     */
    public void loadDeptListMore() {
        showProgressDialog();
        TaskExecutor.getInstance().execute(this::loadDeptListMoreTask);
    }

    private void loadDeptListMoreTask() {
        getModel().loadDeptListMore(orgDataLiveEvent, selectedDept);
    }

    /**
     * 加载部门人员列表更多
     */
    public void loadUserListMore() {
        showProgressDialog();
        TaskExecutor.getInstance().execute(this::loadUserListMoreTask);
    }

    private void loadUserListMoreTask() {
        SelectorOrgPageData orgPageData = orgDataLiveEvent.getValue();
        //检测到底部无数据了替换item显示，不需要加载任务
        if (orgPageData.userMoreType == 3) {
            orgPageData.userMoreType = 1;
            orgDataLiveEvent.postValue(orgPageData);
        } else {
            getModel().loadUserListMore(orgDataLiveEvent, selectedDept);
        }
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData() {
        // Needs a page to have been posted. Paging goes to the department list while it has
        // further pages, then on to the department's further people.
        if (orgDataLiveEvent.getValue().getSelectorDeptData().hasNext) {
            loadDeptListMore();
        } else {
            loadUserListMore();
        }
    }

    /**
     * 获取组织架构的数据
     */
    public SingleLiveEvent<SelectorOrgPageData> getOrgDataLiveEvent() {
        return orgDataLiveEvent;
    }

    public void loadData() {
        showProgressDialog();
        // The model itself moves the work onto TaskExecutor.
        getModel().loadFirstPageData(orgDataLiveEvent, selectedDept);
    }

    public void refreshData() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Re-emits the current value unchanged to notify observers again, using setValue on
            // the main thread and postValue from any other thread.
            getOrgDataLiveEvent().setValue(getOrgDataLiveEvent().getValue());
        } else {
            getOrgDataLiveEvent().postValue(getOrgDataLiveEvent().getValue());
        }
    }

    //=======================搜索==========================================

    public SingleLiveEvent<SelectorSearchData> getSearchResultList() {
        return searchResultLiveEvent;
    }

    /**
     * 搜索
     */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword stops the running search and clears the results at once, without
            // showing the progress dialog.
            SelectorSearchManager.getInstance().stop();
            searchResultLiveEvent.setValue(new SelectorSearchData());
            return;
        }
        showProgressDialog();
        TaskExecutor.getInstance().execute(() -> searchTask(keyword));
    }

    private void searchTask(String keyword) {
        SelectorSearchData searchData = searchResultLiveEvent.getValue();
        // A keyword that differs other than by case starts a fresh state with search scopes 0 and
        // 2. The same keyword continues paging, so "abc" followed by "ABC" reuses the object and
        // raises curPage by one.
        if (searchData == null || !keyword.equalsIgnoreCase(searchData.keyword)) {
            searchData = new SelectorSearchData();
            searchData.searchScopeList.add(0);
            searchData.searchScopeList.add(2);
        }
        searchData.keyword = keyword;
        // Incremented before each request, so every call asks for the page after the last one
        // requested.
        searchData.curPage++;
        SelectorSearchManager.getInstance().search(searchData, searchResultLiveEvent);
    }

    //=======================搜索==========================================

    /** Forgets the pages loaded, so the next load starts from the department's first page. */
    public void reset() {
        orgDataLiveEvent.setValue(null);
    }
}
