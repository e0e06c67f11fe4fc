package com.huawei.works.contact.callback;

import com.huawei.works.contact.core.OnGroupingItemClickListener;
import com.huawei.works.contact.entity.ContactMenuItem;
import com.huawei.works.contact.entity.commonly.GroupInfo;

/**
 * A contact group's menu listener as the group list writes it (onClickItem).
 */
public interface MenuItemListener extends OnGroupingItemClickListener {
    void onClickItem(ContactMenuItem item, GroupInfo groupInfo);

    @Override
    default void onMenuItemClick(ContactMenuItem item, GroupInfo groupInfo) {
        onClickItem(item, groupInfo);
    }
}
