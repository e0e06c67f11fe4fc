/*
 * Single-method listener through which a chosen UserInfo is passed back to the requester.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.entity.UserInfo;

public interface UserInfoCallback {
    /**
     * callback to selected user info
     *
     * @param user the user info be selected
     */
    void onUserSelected(UserInfo user);
}
