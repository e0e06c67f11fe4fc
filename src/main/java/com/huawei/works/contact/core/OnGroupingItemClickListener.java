package com.huawei.works.contact.core;

import com.huawei.works.contact.entity.ContactMenuItem;
import com.huawei.works.contact.entity.commonly.GroupInfo;

/**
 * A row picked in a contact group's menu.
 */
public interface OnGroupingItemClickListener {
    void onMenuItemClick(ContactMenuItem item, GroupInfo groupInfo);
}
