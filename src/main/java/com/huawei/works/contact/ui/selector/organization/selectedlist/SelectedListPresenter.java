/*
 * Logic contract for the selected list: takes items to show, handles item and more-button clicks,
 * maps an index letter to a row, and finishes or tears down.
 */
package com.huawei.works.contact.ui.selector.organization.selectedlist;

import android.view.View;

import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface SelectedListPresenter {

    void updateList(List<Object> data);

    void refresh();

    void onItemClick(View view, Object data);

    void onItemMoreClick(View view, UserInfo userInfo);

    Integer findPosition(String value);

    void complete();
    void onDestroy();
}
