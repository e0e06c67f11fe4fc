/*
 * Contract for a department list presenter: setTask hands it a DeptList and a member-page entity,
 * after which it loads departments, reports hasMore and isLoading, and handles item clicks and
 * lifecycle.
 */
package com.huawei.works.contact.ui.selector.organization.department;

import android.view.View;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

public interface DeptPresenter {

    void setTask(DeptList deptList, DeptMemberListByPageEntity deptItem);

    boolean hasMore();

    boolean isLoading();

    void loadDepts();

    void onItemClick(View view, DeptInfo deptInfo);

    void onResume();

    void onDestroy();
}
