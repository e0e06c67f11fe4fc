/*
 * Operations a contact list screen offers: loading indicator, showing and removing group items,
 * reading users and clearing selection.
 */
package com.huawei.works.contact.ui.view;

import com.huawei.works.contact.adapter.MainAdapter.ContactItem;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface ContactListView {

	void setLoadingVisible(boolean isShow);

	void showGroups(List<ContactItem> groups);

	void removeItem(ContactItem item);

	List<UserInfo> getUserInfos();

	void clearSelection();
}
