package com.huawei.preconfui.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.model.record.CallRecordBean;
import com.huawei.preconfui.model.record.CallRecordResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The call records of the signed-in user, in the table call_record of the module's database: the
 * calls made on this device (synced once the server has them) and the server's records, kept by
 * their server id, for when the server cannot be reached.
 */
public final class CallRecordCache {
    private static final CallRecordCache INSTANCE = new CallRecordCache();

    private static final String TABLE = "call_record";

    private static final String COLUMNS = "id, server_id, account, name, call_number, start_time, duration, call_out, "
            + "video";

    private CallRecordCache() {
    }

    public static CallRecordCache getInstance() {
        return INSTANCE;
    }

    public boolean isTableExist(SQLiteDatabase database) {
        try (Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{TABLE})) {
            return cursor.moveToFirst();
        }
    }

    public void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "account TEXT, name TEXT, call_number TEXT, start_time INTEGER, duration INTEGER, "
                + "call_out INTEGER, call_success INTEGER, video INTEGER, synced INTEGER DEFAULT 0, server_id TEXT)");
    }

    public void insert(SQLiteDatabase database, CallRecordBean record) {
        ContentValues values = new ContentValues();
        values.put("account", record.getAccount());
        values.put("name", record.getName());
        values.put("call_number", record.getCallNumber());
        values.put("start_time", record.getStartTime());
        values.put("duration", record.getDuration());
        values.put("call_out", record.getIsCallOut() ? 1 : 0);
        values.put("call_success", record.getIsCallSuccess() ? 1 : 0);
        values.put("video", record.getIsVideo() ? 1 : 0);
        database.insert(TABLE, null, values);
    }

    /**
     * Keeps the server's records (replacing those of the same server id); synced marks them as
     * known to the server, replaceAll first forgets every record the server had given before.
     */
    public void saveRecords(List<CallRecordResponse.ResponseBean> records, boolean synced, boolean replaceAll) {
        SQLiteDatabase database = ConfManager.getInstance().getDatabase();
        if (database == null || records == null) {
            return;
        }
        if (replaceAll) {
            database.delete(TABLE, "server_id IS NOT NULL", null);
        }
        for (CallRecordResponse.ResponseBean record : records) {
            database.delete(TABLE, "server_id = ?", new String[]{record.getId()});
            ContentValues values = new ContentValues();
            values.put("server_id", record.getId());
            values.put("account", record.getAccount());
            values.put("name", record.getName());
            values.put("call_number", record.getCallNumber());
            values.put("start_time", record.getStartTime());
            values.put("duration", record.getDuration() == null ? 0L : Long.parseLong(record.getDuration()));
            values.put("call_out", record.getIsCallOut());
            values.put("video", record.getIsVideo());
            values.put("synced", synced ? 1 : 0);
            database.insert(TABLE, null, values);
        }
    }

    /**
     * Every kept record, newest first.
     */
    public List<CallRecordResponse.ResponseBean> getRecords() {
        return query("1 = 1", new String[0]);
    }

    public List<CallRecordResponse.ResponseBean> getAllRecords() {
        return getRecords();
    }

    /**
     * The calls of this device the server does not list, started before the time.
     */
    public List<CallRecordResponse.ResponseBean> getRecordsBefore(long time) {
        return query("server_id IS NULL AND start_time < ?", new String[]{String.valueOf(time)});
    }

    /**
     * The calls of this device the server does not list, started between the two times.
     */
    public List<CallRecordResponse.ResponseBean> getRecordsBetween(long newest, long oldest) {
        return query("server_id IS NULL AND start_time < ? AND start_time >= ?",
                new String[]{String.valueOf(newest), String.valueOf(oldest)});
    }

    /**
     * The calls of this device not yet handed to the server.
     */
    public List<CallRecordResponse.ResponseBean> getUnsyncedRecords() {
        return query("server_id IS NULL AND synced = 0", new String[0]);
    }

    /**
     * Marks the calls of this device as handed to the server.
     */
    public void markSynced(List<CallRecordResponse.ResponseBean> records) {
        SQLiteDatabase database = ConfManager.getInstance().getDatabase();
        if (database == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("synced", 1);
        for (CallRecordResponse.ResponseBean record : records) {
            database.update(TABLE, values, "id = ?", new String[]{record.getId()});
        }
    }

    /**
     * Forgets a call of this device (by its local id).
     */
    public void deleteLocalRecord(CallRecordResponse.ResponseBean record) {
        SQLiteDatabase database = ConfManager.getInstance().getDatabase();
        if (database != null) {
            database.delete(TABLE, "server_id IS NULL AND id = ?", new String[]{record.getId()});
        }
    }

    /**
     * Forgets a record of the server (by its server id).
     */
    public void removeRecord(CallRecordResponse.ResponseBean record) {
        SQLiteDatabase database = ConfManager.getInstance().getDatabase();
        if (database != null) {
            database.delete(TABLE, "server_id = ?", new String[]{record.getId()});
        }
    }

    private List<CallRecordResponse.ResponseBean> query(String where, String[] args) {
        List<CallRecordResponse.ResponseBean> records = new ArrayList<>();
        SQLiteDatabase database = ConfManager.getInstance().getDatabase();
        if (database == null) {
            return records;
        }
        try (Cursor cursor = database.rawQuery("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE " + where
                + " ORDER BY start_time DESC", args)) {
            while (cursor.moveToNext()) {
                CallRecordResponse.ResponseBean record = new CallRecordResponse.ResponseBean();
                record.setId(cursor.isNull(1) ? cursor.getString(0) : cursor.getString(1));
                record.setAccount(cursor.getString(2));
                record.setName(cursor.getString(3));
                record.setCallNumber(cursor.getString(4));
                record.setStartTime(cursor.getLong(5));
                record.setDuration(String.valueOf(cursor.getLong(6)));
                record.setIsCallOut(cursor.getInt(7));
                record.setIsVideo(cursor.getInt(8));
                record.setUpdate(!cursor.isNull(1));
                records.add(record);
            }
        }
        return records;
    }
}
