package com.huawei.works.contact.db;

import android.text.TextUtils;

import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** Queries of the contacts store by the views that list outside contacts, friends and managers. */
public final class ContactDbManager2 {
    private static final ContactDbManager2 INSTANCE = new ContactDbManager2();

    private final ContactDbManager store = ContactDbManager.getInstance();

    private ContactDbManager2() {
    }

    public static ContactDbManager2 getInstance() {
        return INSTANCE;
    }

    public void saveUsers(List<UserInfo> users) {
        store.saveUsers(users);
    }

    public void saveUser(UserInfo user, boolean keepFlags) {
        List<UserInfo> list = new ArrayList<>();
        list.add(user);
        store.updateUsers(list, keepFlags);
    }

    /** A user by primary key, else by uuid. */
    public UserInfo queryUser(String key) {
        UserInfo user = store.queryByPrimaryKey(key);
        return user != null ? user : store.queryByUuid(key);
    }

    public UserInfo getUserByUuid(String uuid) {
        return store.queryByUuid(uuid);
    }

    public List<UserInfo> queryContacts(List<String> keys) {
        List<UserInfo> result = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                UserInfo user = store.queryByPrimaryKey(key);
                if (user != null) {
                    result.add(user);
                }
            }
        }
        return result;
    }

    public void removeAccounts(List<String> keys) {
        store.removeAccounts(keys);
    }

    public List<UserInfo> getOutsideContacts() {
        return store.queryOutsideContacts();
    }

    public List<UserInfo> getOutsideContactsByTag(String tagCode) {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : store.queryOutsideContacts()) {
            if (TextUtils.isEmpty(tagCode) || tagCode.equals(user.tagCode)) {
                result.add(user);
            }
        }
        return result;
    }

    public List<UserInfo> getExternalFriends() {
        return store.queryExternalFriends();
    }

    /** Outside contacts kept on this phone: external users that are not friends on the server. */
    public List<UserInfo> getLocalFriends() {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : store.queryOutsideContacts()) {
            if (user.isExternal != 0 && !user.isExtermalFriend()) {
                result.add(user);
            }
        }
        return result;
    }

    public List<UserInfo> getRecommendContacts() {
        List<UserInfo> result = new ArrayList<>();
        for (RecommendEntity entity : store.queryRecommendEntities(null)) {
            UserInfo user = store.queryByPrimaryKey(entity.getPrimaryKey());
            result.add(user != null ? user : new UserInfo(entity));
        }
        return result;
    }

    /** Staff of other companies who manage the user's external contacts (personType "MANAGER"). */
    public List<UserInfo> queryManagerList() {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : store.queryAll()) {
            if ("MANAGER".equalsIgnoreCase(user.contactsType)) {
                result.add(user);
            }
        }
        return result;
    }
}
