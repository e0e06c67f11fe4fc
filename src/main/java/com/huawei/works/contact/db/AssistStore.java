package com.huawei.works.contact.db;

import com.huawei.works.contact.entity.AssitEntity;
import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the user adds to contacts: a remark (own name for them) and a callback number, by
 * contact id. The users' own entries keep these when they are stored again.
 */
public final class AssistStore {
    private static final AssistStore INSTANCE = new AssistStore();

    private final Map<String, AssitEntity> entities = new ConcurrentHashMap<>();

    private AssistStore() {
    }

    public static AssistStore getInstance() {
        return INSTANCE;
    }

    public void insertAssitEntities(List<AssitEntity> list) {
        if (list != null) {
            for (AssitEntity entity : list) {
                entities.put(entity.contactsId, entity);
            }
        }
    }

    public List<AssitEntity> queryByContactIds(Set<String> ids) {
        List<AssitEntity> result = new ArrayList<>();
        for (String id : ids) {
            AssitEntity entity = entities.get(id);
            if (entity != null) {
                result.add(entity);
            }
        }
        return result;
    }

    /** Keeps the user's remark and callback number. */
    public void updateUser(UserInfo user) {
        if (user == null || user.contactsId == null) {
            return;
        }
        AssitEntity entity = new AssitEntity();
        entity.contactsId = user.contactsId;
        entity.remark = user.remark;
        entity.callbackNum = user.callbackNum;
        entity.lastUpdate = user.callbackNumLastUpdate;
        entities.put(entity.contactsId, entity);
    }

    public void updateUsers(List<UserInfo> users) {
        if (users != null) {
            for (UserInfo user : users) {
                updateUser(user);
            }
        }
    }

    /** Gives freshly received users the remark and callback number kept for them. */
    public void handleUserList(List<UserInfo> users) {
        if (users == null) {
            return;
        }
        for (UserInfo user : users) {
            AssitEntity entity = user.contactsId == null ? null : entities.get(user.contactsId);
            if (entity != null) {
                user.remark = entity.remark;
                user.callbackNum = entity.callbackNum;
                user.callbackNumLastUpdate = entity.lastUpdate;
            }
        }
    }

    public void saveUserInfos(List<UserInfo> users) {
        handleUserList(users);
    }

    public void saveUserInfoList(List<UserInfo> users) {
        handleUserList(users);
    }
}
