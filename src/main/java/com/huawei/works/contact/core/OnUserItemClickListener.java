package com.huawei.works.contact.core;

import com.huawei.works.contact.entity.ContactMenuItem;
import com.huawei.works.contact.entity.UserInfo;

/**
 * A row picked in a group member's menu.
 */
public interface OnUserItemClickListener {
    void onMemberMenuClick(ContactMenuItem item, UserInfo userInfo);
}
