package com.huawei.works.contact.util;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.fragment.userlist.ContactDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the screens that show the user's contacts (followed and frequent ones) when the stored
 * contacts changed, and hands them the new list.
 */
public final class ContactChangeNotifier {
    private static final ContactChangeNotifier INSTANCE = new ContactChangeNotifier();

    private final List<ContactDataListener> listeners = new ArrayList<>();

    private ContactChangeNotifier() {
    }

    public static ContactChangeNotifier getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(ContactDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ContactDataListener listener) {
        listeners.remove(listener);
    }

    /** The user's contacts: the followed ones and those the server recommends as frequent. */
    public List<UserInfo> queryContacts() {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : ContactDbManager.getInstance().queryAll()) {
            if (user.isFollow() || user.isRecommend()) {
                user.isRecommendEntity = user.isRecommend();
                result.add(user);
            }
        }
        return result;
    }

    /** Reads the contacts again and hands them to every listener. */
    public void notifyContactsChanged() {
        List<UserInfo> contacts = queryContacts();
        List<ContactDataListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (ContactDataListener listener : targets) {
            listener.refreshContacts(contacts);
        }
    }
}
