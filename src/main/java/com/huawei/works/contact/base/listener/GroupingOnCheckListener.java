package com.huawei.works.contact.base.listener;

import android.view.View;

import com.huawei.works.contact.entity.commonly.GroupInfo;

/**
 * Taps on a contact group's row: the row itself, its "more" button, or (in a list to choose from)
 * the row checked.
 */
public interface GroupingOnCheckListener {
    void onItemClick(View view, GroupInfo groupInfo);

    void onMoreClick(View view, GroupInfo groupInfo);

    void onCheck(View view, GroupInfo groupInfo);
}
