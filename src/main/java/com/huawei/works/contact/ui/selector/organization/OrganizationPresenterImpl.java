package com.huawei.works.contact.ui.selector.organization;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.model.OrgFirstPageResult;
import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The older picker's department screen: loads the department (its sub-departments and first members, from the
 * server, else as stored) and has the screen show the list of both, or of the members alone where it has no
 * sub-departments; nothing loaded shows the empty view, whose tap loads again. Confirming hands the people
 * selected to the picker's host.
 */
public class OrganizationPresenterImpl implements OrganizationContainerPresenter {
    private final OrganizationContainerView view;
    private final String deptCode;
    private boolean released;

    public OrganizationPresenterImpl(OrganizationContainerView view, String deptCode, int deptLevel) {
        this.view = view;
        this.deptCode = deptCode;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        view.showLoading();
        view.hideEmptyView3();
        TaskExecutor.getInstance().execute("orgSelector", () -> {
            OrgFirstPageResult loaded = OrgDataUtil.loadOrgFirstPage(deptCode);
            TaskExecutor.getInstance().post(() -> show(loaded));
        });
    }

    private void show(OrgFirstPageResult result) {
        if (released) {
            return;
        }
        view.hideLoading();
        if (result == null || result.deptList == null || result.memberList == null || result.deptList.curDept == null) {
            view.showEmptyView17(4, null, null);
            return;
        }
        DeptInfo dept = result.deptList.curDept;
        DeptCache.getInstance().putDepts(Collections.singletonList(dept));
        view.setTitleBar5(dept.deptName);
        view.updateTopView2(dept);
        if (OrganizationSelector.getInstance().isContactMode()) {
            view.hideBottomView2();
        }
        if (result.deptList.depts.isEmpty()) {
            view.showMemberListFragment(result.deptList, result.memberList);
        } else {
            view.showDepartmentListFragment(result.deptList, result.memberList);
        }
    }

    @Override
    public void retry() {
        loadData();
    }

    /** The people selected go to the picker's host, and the picker's screens close. */
    @Override
    public void confirmSelection() {
        List<SelectPresenter.SelectContact> picked = new ArrayList<>();
        for (UserInfo user : OrganizationSelector.getInstance().getSelectedMap().values()) {
            if (user != null) {
                picked.add(new SelectPresenter.SelectContact(user));
            }
        }
        OrganizationSelectionCache.instance().add(picked);
        OrganizationSelectionCache.instance().notifyChanged();
    }

    @Override
    public void release() {
        released = true;
    }
}
