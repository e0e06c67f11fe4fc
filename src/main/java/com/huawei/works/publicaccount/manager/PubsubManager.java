package com.huawei.works.publicaccount.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.huawei.works.publicaccount.PublicAccountModule;
import com.huawei.works.publicaccount.data.cache.CacheManager;
import com.huawei.works.publicaccount.entity.PubsubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The public accounts kept on the device (table pubsub of the module's database).
 */
public class PubsubManager {
    private static final PubsubManager INSTANCE = new PubsubManager();
    private static Db db;
    static final Gson GSON = new Gson();

    public static PubsubManager getInstance() {
        return INSTANCE;
    }

    /** The module's database: public accounts, recommendations, conversations and messages. */
    static synchronized SQLiteDatabase db() {
        if (db == null) {
            db = new Db(PublicAccountModule.appContext());
        }
        return db.getWritableDatabase();
    }

    /** Drops the open database, so that a new app context gets its own. */
    public static synchronized void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    public PubsubEntity getPubsub(String pubsubId) {
        if (pubsubId == null) {
            return null;
        }
        List<PubsubEntity> list = query("pubsub_id=?", new String[]{pubsubId});
        return list.isEmpty() ? null : list.get(0);
    }

    public PubsubEntity queryPubsub(String pubsubId) {
        return getPubsub(pubsubId);
    }

    /** The followed accounts. */
    public List<PubsubEntity> getAllPubsub() {
        return query("pubsub_is_subscribed=?", new String[]{"1"});
    }

    public List<PubsubEntity> query(String selection, String[] args) {
        List<PubsubEntity> list = new ArrayList<>();
        try (Cursor c = db().query("pubsub", new String[]{"json"}, selection, args, null, null, null)) {
            while (c.moveToNext()) {
                list.add(GSON.fromJson(c.getString(0), PubsubEntity.class));
            }
        }
        return list;
    }

    /** Keeps the account; true once it is stored. */
    public boolean savePubsub(PubsubEntity entity) {
        if ("1".equals(entity.isSubscribe)) {
            entity.isSubscribed = true;
        }
        ContentValues values = new ContentValues();
        values.put("pubsub_id", entity.pubsubId);
        values.put("pubsub_is_subscribed", entity.isSubscribed ? "1" : "0");
        values.put("pubsub_is_official", "1".equals(entity.isOfficial) ? "1" : "0");
        values.put("json", GSON.toJson(entity));
        long row = db().insertWithOnConflict("pubsub", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        CacheManager.getInstance().notifyChanged(PubsubEntity.class);
        return row != -1;
    }

    public void update(PubsubEntity entity) {
        savePubsub(entity);
    }

    public void delete(String pubsubId) {
        db().delete("pubsub", "pubsub_id=?", new String[]{pubsubId});
        CacheManager.getInstance().notifyChanged(PubsubEntity.class);
    }

    private static class Db extends SQLiteOpenHelper {
        Db(Context context) {
            super(context, "pubsub.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase d) {
            d.execSQL("CREATE TABLE pubsub (pubsub_id TEXT PRIMARY KEY, pubsub_is_subscribed TEXT, "
                    + "pubsub_is_official TEXT, json TEXT)");
            d.execSQL("CREATE TABLE invite (node_id TEXT PRIMARY KEY, json TEXT)");
            d.execSQL("CREATE TABLE conversation (conversation_id TEXT PRIMARY KEY, json TEXT)");
            d.execSQL("CREATE TABLE message (msg_id TEXT PRIMARY KEY, conversation_id TEXT, send_time TEXT, "
                    + "read_state TEXT, json TEXT, packet_id TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            if (oldVersion < 2) {
                d.execSQL("ALTER TABLE message ADD COLUMN packet_id TEXT");
            }
        }
    }
    public PubsubEntity getPubsubById(String pubsubId) {
        return getPubsub(pubsubId);
    }

    public PubsubEntity getPubsubEntity(String pubsubId) {
        return getPubsub(pubsubId);
    }

    /** All accounts kept on the device, followed or not. */
    public List<PubsubEntity> getPubsubList() {
        return query(null, null);
    }

    public void updatePubsubEntity(PubsubEntity entity) {
        savePubsub(entity);
    }

    /** Brings the followed accounts up to date with the server (on a background thread). */
    public void syncPubsubs() {
        com.huawei.works.publicaccount.common.utils.CommonUtils.executor.execute(
                () -> com.huawei.works.publicaccount.sync.PubsubSyncManager.getInstance().sync());
    }
}
