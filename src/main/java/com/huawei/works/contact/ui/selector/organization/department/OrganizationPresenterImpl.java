package com.huawei.works.contact.ui.selector.organization.department;

import android.view.View;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.organization.GetDeptListRequest;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The older picker's list of a department: its members and sub-departments as the department's page brought
 * them, the next page of sub-departments, then of members, as the list reaches its end, and a department's box,
 * which selects all its people (those of its sub-departments too) or drops them.
 */
public class OrganizationPresenterImpl implements OrganizationPresenter {
    private static final String TAG = "OrganizationPresenter";

    private final OrganizationView view;
    private DeptList deptList;
    private DeptMemberListByPageEntity members;
    private final List<UserInfo> users = new ArrayList<>();
    private int deptPage;
    private int memberPage;
    private boolean loading;
    private boolean destroyed;

    public OrganizationPresenterImpl(OrganizationView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadData(DeptList deptList, DeptMemberListByPageEntity members) {
        this.deptList = deptList;
        this.members = members;
        deptPage = 1;
        memberPage = 1;
        users.clear();
        users.addAll(members.getUserList());
        markSelected();
        view.hideEmptyView();
        if (deptList.depts.isEmpty() && users.isEmpty()) {
            view.hideListView();
            view.showEmptyView(0, null, null);
            return;
        }
        view.showListView();
        if (deptList.depts.isEmpty()) {
            view.hideLevelTitle();
        } else {
            view.showLevelTitle();
        }
        view.updataData(new ArrayList<>(users), deptList.depts);
        view.getListView().setPullLoadEnable(hasMoreDepts() || hasMore());
    }

    /** Each row is ticked as the picker has it selected. */
    private void markSelected() {
        for (UserInfo user : users) {
            user.isSelected = OrganizationSelector.getInstance().isSelected(user.getPrimaryKey());
        }
    }

    private boolean hasMoreDepts() {
        return deptList != null && deptList.depts.size() < deptList.total;
    }

    @Override
    public boolean hasMore() {
        return members != null && users.size() < members.total;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void loadMore() {
        if (loading || deptList == null || deptList.curDept == null) {
            view.stopLoadMore();
            return;
        }
        boolean depts = hasMoreDepts();
        if (!depts && !hasMore()) {
            view.onNoMoreData();
            return;
        }
        loading = true;
        DeptInfo dept = deptList.curDept;
        int page = (depts ? deptPage : memberPage) + 1;
        TaskExecutor.getInstance().execute(TAG, () -> {
            Object loaded = null;
            try {
                loaded = depts ? new GetDeptListRequest(dept.deptCode, page).executeOrThrow() : OrgDataUtil.loadDeptMemberPage(dept, page);
            } catch (Exception e) {
                LogUtil.error(TAG, e);
            }
            Object result = loaded;
            TaskExecutor.getInstance().post(() -> onPageLoaded(depts, result));
        });
    }

    private void onPageLoaded(boolean depts, Object result) {
        loading = false;
        if (destroyed) {
            return;
        }
        if (result == null) {
            view.stopLoadMore();
        } else if (depts) {
            DeptList list = (DeptList) result;
            deptPage++;
            deptList.depts.addAll(list.depts);
            view.onLoadMoreSuccess(list);
        } else {
            DeptMemberListByPageEntity page = (DeptMemberListByPageEntity) result;
            memberPage++;
            users.addAll(page.getUserList());
            markSelected();
            if (page.getUserList().isEmpty()) {
                members.total = users.size();
                view.onNoMoreMemberData();
            } else {
                view.onLoadMoreMemberSuccess(page);
            }
            view.stopLoadMore();
        }
        if (!hasMoreDepts() && !hasMore()) {
            view.onNoMoreData();
        }
    }

    /**
     * Selects all the department's people (but the user, where the picker leaves them out) within the most
     * allowed, or drops those not fixed by the caller.
     */
    @Override
    public void onDeptCheck(View checkBox, DeptInfo dept) {
        boolean select = !dept.checked;
        view.showLoading();
        TaskExecutor.getInstance().execute(TAG, () -> {
            List<String> keys = new ArrayList<>();
            for (SelectorDefaultItemData item : OrgDataUtil.getLoadAllChildDeptForUserAccountList(dept).selectorDefaultItemData) {
                if (!(OrganizationSelector.getInstance().isExcludeSelf() && item.id.equalsIgnoreCase(CurrentUser.getUserId()))) {
                    keys.add(item.id);
                }
            }
            TaskExecutor.getInstance().post(() -> onDeptMembers(dept, select, keys));
        });
    }

    private void onDeptMembers(DeptInfo dept, boolean select, List<String> keys) {
        view.hideOrganizationSelectorFragmentLoading();
        OrganizationSelector selector = OrganizationSelector.getInstance();
        if (!select) {
            keys.removeAll(selector.getLockedMap().keySet());
            selector.removeSelectedKeys(keys);
        } else if (selector.wouldExceedMax(keys)) {
            view.showToast(ResourceUtils.getFormattedString("contacts_ID_MB_Max_Select1", R.string.contacts_ID_MB_Max_Select1, selector.getMaxSelectCount()));
            return;
        } else {
            selector.addSelectedKeys(keys);
        }
        dept.checked = select;
        markSelected();
        view.updataUIAdapterNotifyData();
        view.updateBottomView();
    }

    /** The selection may have changed on another screen. */
    @Override
    public void onResume() {
        markSelected();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }
}
