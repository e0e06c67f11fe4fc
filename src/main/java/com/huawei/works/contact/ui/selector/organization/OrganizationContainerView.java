/*
 * Callbacks through which the container presenter drives its screen: the loading and empty states,
 * the title and breadcrumb, the confirm button, and which of two list fragments shows a
 * department's data.
 */
package com.huawei.works.contact.ui.selector.organization;

import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

public interface OrganizationContainerView extends ContactBaseView {
    void showEmptyView17(int type, String title, String desc);
    void hideEmptyView3();

    void hideBottomView2();

    void showLoading();
    void hideLoading();

    void setTitleBar5(String title);

    void updateTopView2(DeptInfo deptInfo);

    /**
     * The implementing activity creates the fragment on the first call and updates that same
     * fragment on later calls.
     */
    void showDepartmentListFragment(DeptList deptList, DeptMemberListByPageEntity deptPage);
    void showMemberListFragment(DeptList deptList, DeptMemberListByPageEntity deptPage);

    void setConfirmButtonEnable2(boolean enable);
    // 显示进度条
    void showProgress2();
    // 隐藏进度条
    void hideProgress2();
}
