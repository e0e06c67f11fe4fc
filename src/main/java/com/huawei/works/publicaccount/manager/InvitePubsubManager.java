package com.huawei.works.publicaccount.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.works.publicaccount.data.cache.CacheManager;
import com.huawei.works.publicaccount.entity.InvitePubsubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended accounts last fetched from the server (table invite).
 */
public class InvitePubsubManager {
    private static final InvitePubsubManager INSTANCE = new InvitePubsubManager();

    public static InvitePubsubManager getInstance() {
        return INSTANCE;
    }

    public List<InvitePubsubEntity> getAll() {
        List<InvitePubsubEntity> list = new ArrayList<>();
        try (Cursor c = PubsubManager.db().query("invite", new String[]{"json"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                list.add(PubsubManager.GSON.fromJson(c.getString(0), InvitePubsubEntity.class));
            }
        }
        return list;
    }

    public InvitePubsubEntity get(String nodeId) {
        for (InvitePubsubEntity entity : getAll()) {
            if (entity.getNodeID() != null && entity.getNodeID().equals(nodeId)) {
                return entity;
            }
        }
        return null;
    }

    public void saveAll(List<InvitePubsubEntity> list) {
        for (InvitePubsubEntity entity : list) {
            put(entity);
        }
        CacheManager.getInstance().notifyChanged(InvitePubsubEntity.class);
    }

    public void update(InvitePubsubEntity entity) {
        put(entity);
        CacheManager.getInstance().notifyChanged(InvitePubsubEntity.class);
    }

    public void delete(InvitePubsubEntity entity) {
        PubsubManager.db().delete("invite", "node_id=?", new String[]{entity.getNodeID()});
        CacheManager.getInstance().notifyChanged(InvitePubsubEntity.class);
    }

    public void clear() {
        PubsubManager.db().delete("invite", null, null);
    }

    private void put(InvitePubsubEntity entity) {
        ContentValues values = new ContentValues();
        values.put("node_id", entity.getNodeID());
        values.put("json", PubsubManager.GSON.toJson(entity));
        PubsubManager.db().insertWithOnConflict("invite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
