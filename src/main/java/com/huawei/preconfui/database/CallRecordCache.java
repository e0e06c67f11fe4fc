package com.huawei.preconfui.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.preconfui.model.record.CallRecordBean;

/**
 * The call records of the signed-in user, in the table call_record of the module's database.
 */
public final class CallRecordCache {
    private static final CallRecordCache INSTANCE = new CallRecordCache();

    private static final String TABLE = "call_record";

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
                + "call_out INTEGER, call_success INTEGER, video INTEGER, synced INTEGER DEFAULT 0)");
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
}
