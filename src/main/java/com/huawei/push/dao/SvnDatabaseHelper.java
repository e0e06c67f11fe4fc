package com.huawei.push.dao;

import android.content.Context;

import com.huawei.svn.sdk.sqlite.SQLiteDatabase;

/**
 * An account's legacy chat database of the secure SDK ("im_ACCOUNT"), which the push service used before SQLCipher.
 */
public class SvnDatabaseHelper {
    private final Context context;
    private final String name;
    private final int version;

    public SvnDatabaseHelper(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }

    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name));
        db.execSQL(SqlcipherDatabaseHelper.CREATE_TABLE);
        if (db.getVersion() == 0) {
            db.setVersion(version);
        }
        return db;
    }
}
