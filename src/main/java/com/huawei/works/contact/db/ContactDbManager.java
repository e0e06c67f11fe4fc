package com.huawei.works.contact.db;

import android.text.TextUtils;

import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The contacts store of this run: every user the module received, by primary key, and the
 * contacts the server recommends.
 */
public final class ContactDbManager {
    private static final ContactDbManager INSTANCE = new ContactDbManager();

    private final Map<String, UserInfo> users = new LinkedHashMap<>();
    private final Map<String, RecommendEntity> recommends = new LinkedHashMap<>();

    private ContactDbManager() {
    }

    public static ContactDbManager getInstance() {
        return INSTANCE;
    }

    public synchronized void insertUser(UserInfo user) {
        if (user != null) {
            users.put(user.getPrimaryKey(), user);
        }
    }

    public synchronized void saveUsers(List<UserInfo> list) {
        if (list != null) {
            for (UserInfo user : list) {
                insertUser(user);
            }
        }
    }

    /** Saves the users; with keepFlags the follow/friend flags already stored are kept. */
    public synchronized void updateUsers(List<UserInfo> list, boolean keepFlags) {
        if (list == null) {
            return;
        }
        for (UserInfo user : list) {
            UserInfo old = users.get(user.getPrimaryKey());
            if (keepFlags && old != null) {
                user.flags |= old.flags;
            }
            insertUser(user);
        }
    }

    public synchronized void replaceUsers(List<UserInfo> list) {
        updateUsers(list, false);
    }

    public synchronized UserInfo queryByPrimaryKey(String key) {
        return key == null ? null : users.get(key);
    }

    public synchronized UserInfo queryByUuid(String uuid) {
        for (UserInfo user : users.values()) {
            if (!TextUtils.isEmpty(uuid) && uuid.equals(user.uu_id)) {
                return user;
            }
        }
        return null;
    }

    public UserInfo queryUserByUuId(String uuid) {
        return queryByUuid(uuid);
    }

    public synchronized void deleteByUuids(List<String> uuids) {
        if (uuids != null) {
            users.values().removeIf(user -> uuids.contains(user.uu_id));
        }
    }

    public synchronized void removeAccounts(List<String> keys) {
        if (keys != null) {
            for (String key : keys) {
                users.remove(key);
            }
        }
    }

    public synchronized List<UserInfo> queryAll() {
        return new ArrayList<>(users.values());
    }

    /** Followed users; a tag code narrows them to that tag. */
    public synchronized List<UserInfo> queryFollowUserList(String tagCode) {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : users.values()) {
            if (user.isFollow() && (tagCode == null || tagCode.equals(user.tagCode))) {
                result.add(user);
            }
        }
        return result;
    }

    public synchronized List<UserInfo> queryExternalFriends() {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : users.values()) {
            if (user.isExtermalFriend()) {
                result.add(user);
            }
        }
        return result;
    }

    /** Contacts outside the company: external ones and staff of other companies. */
    public synchronized List<UserInfo> queryOutsideContacts() {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : users.values()) {
            if (user.isExternal != 0 || user.isOut()) {
                result.add(user);
            }
        }
        return result;
    }

    public synchronized void saveRecommends(List<RecommendEntity> list) {
        if (list != null) {
            for (RecommendEntity entity : list) {
                recommends.put(entity.getPrimaryKey(), entity);
            }
        }
    }

    public synchronized void clearRecommends() {
        recommends.clear();
    }

    public synchronized List<RecommendEntity> queryRecommendEntities(List<String> keys) {
        List<RecommendEntity> result = new ArrayList<>();
        for (RecommendEntity entity : recommends.values()) {
            if (keys == null || keys.contains(entity.getPrimaryKey())) {
                result.add(entity);
            }
        }
        return result;
    }

    public void saveUser(UserInfo user, boolean keepFlags) {
        List<UserInfo> list = new ArrayList<>();
        list.add(user);
        updateUsers(list, keepFlags);
    }

    /** A user by primary key, else by uuid. */
    public UserInfo queryUser(String key) {
        UserInfo user = queryByPrimaryKey(key);
        return user != null ? user : queryByUuid(key);
    }

    public UserInfo getUserByUuid(String uuid) {
        return queryByUuid(uuid);
    }

    public List<UserInfo> queryContacts(List<String> keys) {
        List<UserInfo> result = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                UserInfo user = queryByPrimaryKey(key);
                if (user != null) {
                    result.add(user);
                }
            }
        }
        return result;
    }

    public List<UserInfo> getOutsideContacts() {
        return queryOutsideContacts();
    }

    public List<UserInfo> getOutsideContactsByTag(String tagCode) {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : queryOutsideContacts()) {
            if (TextUtils.isEmpty(tagCode) || tagCode.equals(user.tagCode)) {
                result.add(user);
            }
        }
        return result;
    }

    public List<UserInfo> getExternalFriends() {
        return queryExternalFriends();
    }

    /** Outside contacts kept on this phone: external users that are not friends on the server. */
    public List<UserInfo> getLocalFriends() {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : queryOutsideContacts()) {
            if (user.isExternal != 0 && !user.isExtermalFriend()) {
                result.add(user);
            }
        }
        return result;
    }

    public List<UserInfo> getRecommendContacts() {
        List<UserInfo> result = new ArrayList<>();
        for (RecommendEntity entity : queryRecommendEntities(null)) {
            UserInfo user = queryByPrimaryKey(entity.getPrimaryKey());
            result.add(user != null ? user : new UserInfo(entity));
        }
        return result;
    }

    /** Staff of other companies who manage the user's external contacts (personType "MANAGER"). */
    public List<UserInfo> queryManagerList() {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : queryAll()) {
            if ("MANAGER".equalsIgnoreCase(user.contactsType)) {
                result.add(user);
            }
        }
        return result;
    }
}
