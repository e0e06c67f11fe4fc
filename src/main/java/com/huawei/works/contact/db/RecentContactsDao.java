package com.huawei.works.contact.db;

import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The contacts used most recently, newest first.
 */
public final class RecentContactsDao {
    private static final RecentContactsDao INSTANCE = new RecentContactsDao();

    private final Map<String, UserInfo> recent = new LinkedHashMap<>();

    private RecentContactsDao() {
    }

    public static RecentContactsDao getInstance() {
        return INSTANCE;
    }

    /** Puts the user first among the recent contacts. */
    public synchronized void addRecentContact(UserInfo user) {
        recent.remove(user.getPrimaryKey());
        recent.put(user.getPrimaryKey(), user);
    }

    /** The most recent contacts, at most limit of them. */
    public synchronized List<UserInfo> queryRecentContacts(int limit) {
        List<UserInfo> all = new ArrayList<>(recent.values());
        List<UserInfo> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && result.size() < limit; i--) {
            result.add(all.get(i));
        }
        return result;
    }
}
