/*
 * Declares the callbacks a selected-people screen offers its logic layer, typed by ContactBaseView
 * to its SelectedListPresenter: loaded users arrive with JSON options, then the screen shows,
 * refreshes or empties the list, toggles select-all, reports errors and closes.
 */
package com.huawei.works.contact.ui.selector.organization.selectedlist;

import android.content.Context;

import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

import org.json.JSONObject;

public interface SelectedListView extends ContactBaseView<SelectedListPresenter> {
    Context getContext();

    void onDataLoaded(List<UserInfo> users, JSONObject options);

    void showUsers(List<UserInfo> users);

    void finishActivity();

    void refreshList();

    void showErrorToast(int code, String msg, String callbackId);

    void showEmptyView();

    void setSelectAllChecked(boolean isChecked);

    void showSearch();

    void dismissLoading();

    void onSelectionChanged();

    void hideSelectedList();
}
