package com.huawei.works.contact.manager;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ContactChangeNotifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps a contact's stored record up to date with changes made on the screens.
 */
public final class ContactManager {
    private static final ContactManager INSTANCE = new ContactManager();

    private ContactManager() {
    }

    public static ContactManager getInstance() {
        return INSTANCE;
    }

    /** Stores the contact as it is now (keepFlags: the stored flags stay set) and tells the contact lists. */
    public void updateUserInfo(UserInfo user, boolean keepFlags) {
        ContactDbManager.getInstance().updateUsers(Collections.singletonList(user), keepFlags);
        ContactChangeNotifier.getInstance().notifyContactsChanged();
    }

    /** The stored contacts of these keys. */
    public List<UserInfo> queryContacts(List<String> keys) {
        List<UserInfo> users = new ArrayList<>();
        for (String key : keys) {
            UserInfo user = ContactDbManager.getInstance().queryByPrimaryKey(key);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }
}
