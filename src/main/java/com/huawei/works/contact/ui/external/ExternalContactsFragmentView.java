package com.huawei.works.contact.ui.external;

import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

/** The outside contacts' list page as its presenter drives it. */
public interface ExternalContactsFragmentView {
    void updateHeadView(boolean isLocal, int localCount, boolean isAll);

    void refreshList(List<UserInfo> users);

    void setHasNextPage(boolean hasNextPage);

    void refreshContact(UserInfo user);

    void showLoading(boolean show);

    void updateBottomBar();
}
