package com.huawei.works.contact;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The contacts the user has blocked, kept in the module's preferences (contacts_blocking, accounts).
 */
public final class BlockingContactManager {
    private static final BlockingContactManager INSTANCE = new BlockingContactManager();

    private final Set<String> blocked = new HashSet<>();

    private BlockingContactManager() {
    }

    public static BlockingContactManager getInstance() {
        return INSTANCE;
    }

    /** Reads the blocked contacts from the preferences. */
    public synchronized void loadBlockingContacts() {
        blocked.clear();
        Set<String> accounts = ContactsModule.getHostContext().getSharedPreferences("contacts_blocking", Context.MODE_PRIVATE)
            .getStringSet("accounts", Collections.emptySet());
        for (String account : accounts) {
            blocked.add(account.toLowerCase(Locale.ROOT));
        }
    }

    public synchronized boolean isBlocked(String account) {
        return account != null && blocked.contains(account.toLowerCase(Locale.ROOT));
    }
}
