/*
 * Contract for a department list presenter: loadData hands it a DeptList and a member-page entity,
 * after which it loads more, reports hasMore and isLoading, and handles department checks and
 * lifecycle.
 */
package com.huawei.works.contact.ui.selector.organization.department;

import android.view.View;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

public interface OrganizationPresenter {

    void loadData(DeptList deptList, DeptMemberListByPageEntity deptItem);

    boolean hasMore();

    boolean isLoading();

    void loadMore();

    void onDeptCheck(View view, DeptInfo deptInfo);

    void onResume();

    void onDestroy();
}
