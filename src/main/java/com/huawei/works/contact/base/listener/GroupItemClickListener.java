package com.huawei.works.contact.base.listener;

import android.view.View;

import com.huawei.works.contact.entity.commonly.GroupInfo;

/**
 * A group row's listener as the group screens write it: the "more" button is the row's right button,
 * checking a row is tapping it.
 */
public interface GroupItemClickListener extends GroupingOnCheckListener {
    void onRightButtomClick(View view, GroupInfo groupInfo);

    @Override
    default void onMoreClick(View view, GroupInfo groupInfo) {
        onRightButtomClick(view, groupInfo);
    }

    @Override
    default void onCheck(View view, GroupInfo groupInfo) {
        onItemClick(view, groupInfo);
    }
}
