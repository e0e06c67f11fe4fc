/*
 * Contract for a component that accepts a replacement list of users and exposes the ListView
 * showing them.
 */
package com.huawei.works.contact.fragment.userlist;

import android.widget.ListView;

import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface ContactDataListener {

    void refreshContacts(List<UserInfo> users);

    ListView getListView();
}
