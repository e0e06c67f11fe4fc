/*
 * Screen contract driven by a SelectedListPresenter: shows a list of mixed item objects, adds,
 * removes or clears users, refreshes the count and data, and toggles loading, empty and error
 * feedback.
 */
package com.huawei.works.contact.ui.selector.organization.selectedlist;

import android.content.Context;

import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface SelectedListPageView extends ContactBaseView<SelectedListPresenter> {
    Context getContext();
    void refreshList();
    void showErrorToast(int code, String msg, String callbackId);
    void clearAll();
    void removeUser(UserInfo user);
    void addUser(UserInfo user);
    void notifyDataChanged();
    void showItems(List<Object> data);
    void updateCount();
    void showLoading();
    void hideLoading();
    void hideEmptyView();
}
