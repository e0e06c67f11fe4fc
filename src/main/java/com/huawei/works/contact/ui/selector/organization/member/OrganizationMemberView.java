/*
 * Contract the member-list screen offers its OrganizationMemberPresenter: setting or clearing
 * users, refreshing data and the selected count, scrolling, enabling select-all, and showing
 * errors, empty data, toasts and loading endings.
 */
package com.huawei.works.contact.ui.selector.organization.member;

import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface OrganizationMemberView extends ContactBaseView<OrganizationMemberPresenter> {

    void setUserList(List<UserInfo> infoList);

    void updateSelectCount();

    void showErrorMsg(int errCode, String msg, String deptCode);

    void finishLoading();

    void showNoData();

    void notifyDataChanged();

    void scrollToPosition(int position);

    void setSelectAllEnabled(boolean enabled);

    void stopLoadMore();

    void showToast(String toastMsg);

    void hideLoadingView();

    void dismissLoading();

    void clearUserList();
}
