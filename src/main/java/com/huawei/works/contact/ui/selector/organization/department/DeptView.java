/*
 * Screen contract for a department list backed by an XListView and driven by a DeptPresenter
 * through ContactBaseView. It covers loading, empty and content states, ending refresh and
 * load-more, error and no-permission states, toasts, and showing users and departments together
 * via showContacts.
 */
package com.huawei.works.contact.ui.selector.organization.department;

import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

import java.util.List;

public interface DeptView extends ContactBaseView<DeptPresenter> {

    void hideLoading();

    void showEmptyView();

    void showSearchTask(DeptMemberListByPageEntity entity);

    void finishRefresh();

    void showContent();

    XListView getListView();

    void setListTask(DeptList deptList);

    /**
     * Receives the department code that failed along with the error code and message.
     */
    void showError(int errorCode, String errorMsg, String deptCode);

    void showNoPermission();

    void scrollToTop();

    void resetList();

    void showToast(String message);

    void showContacts(List<UserInfo> userList, List<DeptInfo> deptList);

    void clearSelection();

    void stopLoadMore();

    void dismissDialog();

    void showLoading();

    void hideEmptyView();
}
