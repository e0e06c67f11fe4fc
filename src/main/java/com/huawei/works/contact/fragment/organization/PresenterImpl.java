package com.huawei.works.contact.fragment.organization;

import android.os.Bundle;
import android.view.View;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.task.organization.model.OrgFirstPageResult;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.JsonUtils;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.Collections;
import java.util.List;

/**
 * Loads a department page: the department named by the page's "argument" (DepartmentArgs JSON), its
 * sub-departments and first members from the server (the stored ones when the server can't be
 * reached). A department with sub-departments shows the department list, one without them the
 * member list; nothing loaded shows the empty view with retry. Only the latest load is shown.
 */
public class PresenterImpl {
    private final DepartmentDetailFragment page;
    private final DepartmentListPresenter.DepartmentArgs departmentArgs;
    private long latestLoad;

    /** The department shown: its title, and the departments above it (content), the top first. */
    Page current;

    static class Page {
        String title;
        List<DeptInfo> content;
    }

    public PresenterImpl(DepartmentDetailFragment page) {
        this.page = page;
        Bundle args = page.getArguments();
        DepartmentListPresenter.DepartmentArgs departmentArgs = args == null ? null
            : JsonUtils.fromJson(args.getString("argument"), DepartmentListPresenter.DepartmentArgs.class);
        if (departmentArgs != null) {
            current = new Page();
            current.title = departmentArgs.deptName;
            current.content = DeptCache.getInstance().pathAbove(departmentArgs.deptCode);
        }
        this.departmentArgs = departmentArgs;
    }

    public void load(long time) {
        if (departmentArgs == null) {
            return;
        }
        latestLoad = time;
        page.showProgress(true);
        String deptCode = departmentArgs.deptCode;
        TaskExecutor.getInstance().execute("orgPage", () -> {
            OrgFirstPageResult loaded = OrgDataUtil.loadOrgFirstPage(deptCode);
            TaskExecutor.getInstance().post(() -> show(time, loaded));
        });
    }

    public void reload(long time) {
        load(time);
    }

    private void show(long time, OrgFirstPageResult result) {
        if (time != latestLoad || page.getView() == null || !page.isAdded()) {
            return;
        }
        page.showProgress(false);
        WeEmptyView emptyView = page.getEmptyView();
        if (result == null || result.deptList == null || result.memberList == null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showState(4, null, null);
            return;
        }
        emptyView.setVisibility(View.GONE);
        DeptInfo dept = result.deptList.curDept;
        if (dept != null) {
            DeptCache.getInstance().putDepts(Collections.singletonList(dept));
        }
        if (!result.deptList.depts.isEmpty()) {
            page.showDeptListFragment(result.deptList, result.memberList);
        } else {
            page.showMemberListFragment(dept, result.memberList);
        }
        page.updateTitle();
    }
}
