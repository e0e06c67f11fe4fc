package com.huawei.works.contact.callback;

import com.huawei.works.contact.core.OnUserItemClickListener;
import com.huawei.works.contact.entity.ContactMenuItem;
import com.huawei.works.contact.entity.UserInfo;

/**
 * A group member's menu listener as the member list writes it (onClickItem).
 */
public interface OnMemberMenuClickListener extends OnUserItemClickListener {
    void onClickItem(ContactMenuItem item, UserInfo userInfo);

    @Override
    default void onMemberMenuClick(ContactMenuItem item, UserInfo userInfo) {
        onClickItem(item, userInfo);
    }
}
