package com.huawei.works.contact.fragment.organization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.ContactListBaseFragment;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.DeptUserListTask;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a department without sub-departments, a page at a time as the list reaches its end;
 * a tapped person's card opens.
 */
public class MemberListFragment extends ContactListBaseFragment {
    private static final String TAG = "MemberListFragment";

    private MemberListAdapter adapter;
    private XListView listView;
    private DeptInfo deptInfo;
    private final List<UserInfo> users = new ArrayList<>();
    private boolean letters;
    private int pageIndex;
    private int total;

    public void setInitData(DeptInfo deptInfo, DeptMemberListByPageEntity members) {
        this.deptInfo = deptInfo;
        users.clear();
        users.addAll(members.userList);
        letters = !"1".equals(members.hideLetterFlag);
        pageIndex = 1;
        total = members.total;
    }

    public void updateList(DeptInfo deptInfo, DeptMemberListByPageEntity members) {
        setInitData(deptInfo, members);
        show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        ContactListBaseFragment.addContentLayout(rootView, R.layout.contacts_organization_list_fragment);
        rootView.findViewById(R.id.contact_letterView).setVisibility(View.GONE);
        return rootView;
    }

    @Override
    protected void setupListView(ListView list) {
        listView = (XListView) list;
        listView.setDivider(null);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new XListView.OnXListListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter = new MemberListAdapter(getHostContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof UserInfo) {
                ContactNavigator.showContactDetail(getHostContext(), (UserInfo) item);
            }
        });
        show();
    }

    private void show() {
        if (adapter == null) {
            return;
        }
        adapter.setDeptInfo(deptInfo);
        adapter.setMemberListDefaultSort(letters);
        adapter.refresh(new ArrayList<>(users), "");
        listView.setPullLoadEnable(users.size() < total);
    }

    private void loadMore() {
        if (deptInfo == null) {
            return;
        }
        DeptInfo dept = deptInfo;
        int next = pageIndex + 1;
        TaskExecutor.getInstance().execute("deptMembersMore", () -> {
            DeptMemberListByPageEntity more = null;
            try {
                more = (DeptMemberListByPageEntity) new DeptUserListTask(dept.deptCode, next, dept.userSortType).executeOrThrow();
            } catch (Exception e) {
                LogUtil.error(TAG, e);
            }
            DeptMemberListByPageEntity loaded = more;
            TaskExecutor.getInstance().post(() -> {
                listView.stopLoadMore();
                if (loaded == null || dept != deptInfo) {
                    return;
                }
                pageIndex = next;
                users.addAll(loaded.userList);
                if (loaded.userList.isEmpty()) {
                    total = users.size();
                }
                show();
            });
        });
    }
}
