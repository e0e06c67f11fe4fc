/*
 * Screen contract for a department list backed by an XListView and driven by an OrganizationPresenter
 * through ContactBaseView. It covers loading, empty and content states, ending load-more of
 * departments and of members, the level title, toasts, the bottom bar, and showing users and
 * departments together via updataData.
 */
package com.huawei.works.contact.ui.selector.organization.department;

import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

import java.util.List;

public interface OrganizationView extends ContactBaseView {

    void hideOrganizationSelectorFragmentLoading();

    void updateBottomView();

    void onLoadMoreMemberSuccess(DeptMemberListByPageEntity entity);

    void showLevelTitle();

    void showListView();

    XListView getListView();

    void onLoadMoreSuccess(DeptList deptList);

    /**
     * Shows the empty view of the type with its title and subtitle.
     */
    void showEmptyView(int errorType, String title, String subtitle);

    void hideLevelTitle();

    void hideListView();

    void onNoMoreData();

    void showToast(String message);

    void updataData(List<UserInfo> userList, List<DeptInfo> deptList);

    void onNoMoreMemberData();

    void stopLoadMore();

    void updataUIAdapterNotifyData();

    void showLoading();

    void hideEmptyView();
}
