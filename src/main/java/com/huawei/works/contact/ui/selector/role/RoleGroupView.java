/*
 * Operations that a role group screen must provide: loading and refresh state, clearing, the empty
 * view, toasts and account info. It takes two list feeds, a list of RolesEntity roles and a list
 * of untyped contact objects.
 */
package com.huawei.works.contact.ui.selector.role;

import com.huawei.works.contact.entity.RolesEntity;

import java.util.List;

public interface RoleGroupView {
    void clear();

    void clearSelection();

    void hideLoading();

    void refreshData();

    void setRefreshing(boolean refreshing);

    void showAccountInfo(int type, String text, String extra);

    void showContacts(List<Object> list);

    void showEmptyView();

    void showLoading();

    void showRoles(List<RolesEntity> list);

    void showToast(String message);
}
