/*
 * Operations that the role contact list screen must provide. They cover loading and refresh
 * indicators, the empty view, toasts, paging through hasMore and stopLoadMore, enabling
 * select-all, and clearing. They also show SelectPresenter.SelectContact rows, with getAdapter
 * returning the JavaBeanAdapter that holds those rows.
 */
package com.huawei.works.contact.ui.selector.role;

import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.util.JavaBeanAdapter;

import java.util.List;

public interface ContactRoleView {
    void clear();

    void clearSelection();

    JavaBeanAdapter getAdapter();

    boolean hasMore();

    void hideLoading();

    void refreshData();

    void setEmptyVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void setSelectAllEnabled(boolean enabled);

    void showAccountInfo(int type, String text, String extra);

    void showContacts(List<SelectPresenter.SelectContact> list);

    void showEmptyView();

    void showLoading();

    void showToast(String message);

    void stopLoadMore();
}
