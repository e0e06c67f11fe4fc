package com.huawei.works.publicaccount.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.works.publicaccount.data.cache.CacheManager;
import com.huawei.works.publicaccount.entity.ConversationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat-list rows of the public accounts (table conversation).
 */
public class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public List<ConversationEntity> queryAll() {
        List<ConversationEntity> list = new ArrayList<>();
        try (Cursor c = PubsubManager.db().query("conversation", new String[]{"json"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                list.add(PubsubManager.GSON.fromJson(c.getString(0), ConversationEntity.class));
            }
        }
        return list;
    }

    public void update(ConversationEntity entity) {
        saveConversation(entity);
    }

    public void saveConversation(ConversationEntity entity) {
        storeConversation(entity);
    }

    private long storeConversation(ConversationEntity entity) {
        ContentValues values = new ContentValues();
        values.put("conversation_id", entity.conversationId);
        values.put("json", PubsubManager.GSON.toJson(entity));
        long rowId = PubsubManager.db().insertWithOnConflict("conversation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        CacheManager.getInstance().notifyChanged(ConversationEntity.class);
        return rowId;
    }

    public ConversationEntity queryConversation(String conversationId) {
        try (Cursor c = PubsubManager.db().query("conversation", new String[]{"json"}, "conversation_id=?",
                new String[]{conversationId}, null, null, null)) {
            return c.moveToNext() ? PubsubManager.GSON.fromJson(c.getString(0), ConversationEntity.class) : null;
        }
    }

    public ConversationEntity findConversation(String conversationId) {
        return queryConversation(conversationId);
    }

    /** Stores the row; false when it could not be stored. */
    public boolean updateConversation(ConversationEntity entity) {
        try {
            return storeConversation(entity) != -1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void updateNotDisturb(String conversationId, boolean notDisturb) {
        ConversationEntity entity = queryConversation(conversationId);
        if (entity != null) {
            entity.notDisturb = notDisturb;
            saveConversation(entity);
        }
    }

    public void delete(String conversationId) {
        PubsubManager.db().delete("conversation", "conversation_id=?", new String[]{conversationId});
        CacheManager.getInstance().notifyChanged(ConversationEntity.class);
    }
    public ConversationEntity getConversation(String conversationId) {
        return queryConversation(conversationId);
    }
}
