/*
 * Callback that receives a loaded list of UserInfo.
 */
package com.huawei.works.contact.ui.view;

import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface UserListCallback {
	void onUsersLoaded(List<UserInfo> userList);
}
