package com.huawei.works.contact.fragment.organization;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The department list page's rows: the department's members (two at first, all after "more", further
 * pages as the list reaches its end) above its sub-departments. A tapped department or person goes to
 * the page.
 */
public class DepartmentListPresenter {
    private final DepartmentListFragment page;
    final DepartmentListAdapter adapter;
    private final List<UserInfo> users = new ArrayList<>();
    private DeptInfo dept;
    private int pageIndex;
    private int total;
    private int membersLoaded;
    private OnShowLetterBarListener letterBarListener;

    /** The department a page shows, as the page's "argument". */
    public static class DepartmentArgs {
        public String deptCode;
        public String deptName;

        public DepartmentArgs(String deptCode, String deptName) {
            this.deptCode = deptCode;
            this.deptName = deptName;
        }
    }

    /** Told whether the letter bar goes with the rows shown. */
    public interface OnShowLetterBarListener {
        void showLetterBar(boolean show);
    }

    public DepartmentListPresenter(DepartmentListFragment page) {
        this.page = page;
        adapter = new DepartmentListAdapter(page.getHostContext(), new DepartmentListAdapter.IDepartListClickListener() {
            @Override
            public void onMoreClick() {
                adapter.showAllMembers = !adapter.showAllMembers;
                adapter.expanded = adapter.showAllMembers;
                adapter.notifyDataSetChanged();
                updateLoadMore();
                if (letterBarListener != null) {
                    letterBarListener.showLetterBar(adapter.showAllMembers);
                }
            }

            @Override
            public void onDeptClick(DeptInfo dept) {
                page.onDeptClick(dept);
            }

            @Override
            public void onUserClick(UserInfo user) {
                page.onContactClick(user);
            }
        });
    }

    public void setOnShowLetterBarListener(OnShowLetterBarListener listener) {
        this.letterBarListener = listener;
    }

    /** The rows of the department's first page. */
    public void setData(DeptList deptList, DeptMemberListByPageEntity memberList) {
        if (deptList == null || memberList == null) {
            return;
        }
        dept = deptList.curDept;
        pageIndex = 1;
        total = memberList.total;
        membersLoaded = memberList.userList.size();
        users.clear();
        addUsers(memberList.managerList);
        addUsers(memberList.userList);
        adapter.setDeptInfo(dept);
        adapter.updateWithDepts(new ArrayList<>(users), deptList.depts, dept);
        if (page.listView != null && page.listView.getAdapter() == null) {
            page.listView.setAdapter(adapter);
        }
        updateLoadMore();
    }

    private void addUsers(List<UserInfo> list) {
        Set<String> known = new HashSet<>();
        for (UserInfo user : users) {
            known.add(user.getPrimaryKey());
        }
        for (UserInfo user : list) {
            if (known.add(user.getPrimaryKey())) {
                users.add(user);
            }
        }
    }

    /** Loading further members is offered while all members are shown and the server has more. */
    private void updateLoadMore() {
        if (page.listView != null) {
            page.listView.setPullLoadEnable(adapter.showAllMembers && membersLoaded < total);
        }
    }

    /** The department's next page of members. */
    public void loadMore() {
        if (dept == null) {
            return;
        }
        int next = pageIndex + 1;
        DeptInfo current = dept;
        TaskExecutor.getInstance().execute("deptMembersMore", () -> {
            DeptMemberListByPageEntity loaded = OrgDataUtil.loadDeptMemberPage(current, next);
            TaskExecutor.getInstance().post(() -> {
                if (page.listView != null) {
                    page.listView.stopLoadMore();
                }
                if (loaded == null || current != dept) {
                    return;
                }
                pageIndex = next;
                membersLoaded += loaded.userList.size();
                if (loaded.userList.isEmpty()) {
                    total = membersLoaded;
                }
                addUsers(loaded.userList);
                adapter.updateUsers(new ArrayList<>(users));
                updateLoadMore();
            });
        });
    }
}
