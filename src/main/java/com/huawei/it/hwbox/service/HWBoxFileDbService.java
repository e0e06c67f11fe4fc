package com.huawei.it.hwbox.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * The drive files this device keeps a record of (onebox.db): what was downloaded, its MD5, size, transfer state and
 * the page the user read last.
 */
public class HWBoxFileDbService {
    private static final String TABLE = "onebox_file";
    private static SQLiteOpenHelper helper;

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            Context context = WelinkCoreApi.getInstance().getApplicationContext();
            helper = new SQLiteOpenHelper(context, "onebox.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (owner_id TEXT NOT NULL, file_id TEXT NOT NULL, name TEXT,"
                            + " md5 TEXT, size INTEGER, local_path TEXT, trans_status INTEGER,"
                            + " file_current_page INTEGER, last_update_date INTEGER, PRIMARY KEY (owner_id, file_id))");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The stored record of this file, or null. */
    public static HWBoxFileFolderInfo queryFileInfo(HWBoxFileFolderInfo info) {
        try (Cursor cursor = db().query(TABLE, new String[]{"name", "md5", "size", "local_path", "trans_status",
                "file_current_page"}, "owner_id = ? AND file_id = ?", new String[]{info.getOwnedBy(), info.getId()},
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            HWBoxFileFolderInfo stored = new HWBoxFileFolderInfo();
            stored.setOwnedBy(info.getOwnedBy());
            stored.setId(info.getId());
            stored.setType(1);
            stored.setName(cursor.getString(0));
            stored.setMd5(cursor.getString(1));
            stored.setSize(cursor.getLong(2));
            stored.setLocalPath(cursor.getString(3));
            stored.setTransStatus(cursor.getInt(4));
            stored.setFileCurrentPage(cursor.getInt(5));
            return stored;
        }
    }

    public static long insertFileInfo(HWBoxFileFolderInfo info) {
        ContentValues values = values(info);
        values.put("owner_id", info.getOwnedBy());
        values.put("file_id", info.getId());
        return db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Updates the stored record; the number of records changed (0 if there was none). */
    public static long updateFileInfo(HWBoxFileFolderInfo info) {
        return db().update(TABLE, values(info), "owner_id = ? AND file_id = ?",
                new String[]{info.getOwnedBy(), info.getId()});
    }

    /** Updates one field of the stored record: "fileCurrentPage". */
    public static long updateField(HWBoxFileFolderInfo info, String field, int value) {
        if (!"fileCurrentPage".equals(field)) {
            return 0;
        }
        ContentValues values = new ContentValues();
        values.put("file_current_page", value);
        return db().update(TABLE, values, "owner_id = ? AND file_id = ?",
                new String[]{info.getOwnedBy(), info.getId()});
    }

    public static long deleteFileInfo(HWBoxFileFolderInfo info) {
        return db().delete(TABLE, "owner_id = ? AND file_id = ?", new String[]{info.getOwnedBy(), info.getId()});
    }

    private static ContentValues values(HWBoxFileFolderInfo info) {
        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("md5", info.getMd5());
        values.put("size", info.getSize());
        values.put("local_path", info.getLocalPath());
        values.put("trans_status", info.getTransStatus());
        values.put("file_current_page", info.getFileCurrentPage());
        values.put("last_update_date", info.getLastUpdateDate());
        return values;
    }
}
