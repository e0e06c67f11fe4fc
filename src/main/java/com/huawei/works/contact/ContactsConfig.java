package com.huawei.works.contact;

import com.huawei.works.contact.entity.ContactsPlusMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tenant adds to the contacts tab: the extra entries of the "+" menu, and the user's IM
 * groups that the header's group entry and the group panel show.
 */
public final class ContactsConfig {
    private static final ContactsConfig INSTANCE = new ContactsConfig();

    private final List<ContactsPlusMenu> plusMenus = new ArrayList<>();
    private final List<String> imGroups = new ArrayList<>();

    private ContactsConfig() {
    }

    public static ContactsConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setPlusMenus(List<ContactsPlusMenu> menus) {
        plusMenus.clear();
        if (menus != null) {
            plusMenus.addAll(menus);
        }
    }

    public synchronized boolean hasPlusMenus() {
        return !plusMenus.isEmpty();
    }

    /** The menu of this slot; null past the configured ones. */
    public synchronized ContactsPlusMenu getPlusMenu(int index) {
        return index >= 0 && index < plusMenus.size() ? plusMenus.get(index) : null;
    }

    public synchronized void setImGroups(List<String> groups) {
        imGroups.clear();
        if (groups != null) {
            imGroups.addAll(groups);
        }
    }

    public synchronized List<String> getImGroups() {
        return new ArrayList<>(imGroups);
    }

    public synchronized int getImGroupCount() {
        return imGroups.size();
    }
}
