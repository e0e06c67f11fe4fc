package com.huawei.works.contact.db;

import com.huawei.works.contact.entity.CaasKitCallEntity;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The stored answers of the maker's call service, by contact id (compared ignoring case). */
public final class CallEntityStore {
    private static final CallEntityStore INSTANCE = new CallEntityStore();

    private final Map<String, CaasKitCallEntity> entities = new ConcurrentHashMap<>();

    private CallEntityStore() {
    }

    public static CallEntityStore getInstance() {
        return INSTANCE;
    }

    public void save(CaasKitCallEntity entity) {
        entities.put(entity.contactsId.toLowerCase(Locale.ROOT), entity);
    }

    public CaasKitCallEntity query(String contactsId) {
        return entities.get(contactsId.toLowerCase(Locale.ROOT));
    }
}
