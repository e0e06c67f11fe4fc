/*
 * Operations that a role screen must provide, in the same shape as the group screen. Here both
 * showRoles and showContacts take RolesEntity lists, and getContext returns the hosting Activity.
 */
package com.huawei.works.contact.ui.selector.role;

import android.app.Activity;

import com.huawei.works.contact.entity.RolesEntity;

import java.util.List;

public interface RoleView {
    void clear();

    void clearSelection();

    Activity getContext();

    void hideLoading();

    void refreshData();

    void setRefreshing(boolean refreshing);

    void showAccountInfo(int type, String text, String extra);

    void showContacts(List<RolesEntity> list);

    void showEmptyView();

    void showLoading();

    void showRoles(List<RolesEntity> list);

    void showToast(String message);
}
