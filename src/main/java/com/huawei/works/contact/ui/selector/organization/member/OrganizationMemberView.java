/*
 * Contract the member-list screen offers its OrganizationMemberPresenter: setting the users,
 * refreshing data and the bottom bar, the select-all box and its state, load-more, and showing
 * errors, toasts and the loading state.
 */
package com.huawei.works.contact.ui.selector.organization.member;

import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface OrganizationMemberView extends ContactBaseView<OrganizationMemberPresenter> {

    void updateData(List<UserInfo> userList);

    void updateBottomView();

    void showExceptionView(int exceptionType, String errorMessage, String errorId);

    void showCheckboxLayout();

    void hideCheckboxLayout();

    void notifyDataChange();

    void setSelectedAll(int drawableId);

    void showMore(boolean canLoadMore);

    void stopLoadMore();

    void showToast(String toastMsg);

    void hideListView();

    void showOrganizationMemberFragmentLoading();

    void hideOrganizationMemberFragmentLoading();
}
