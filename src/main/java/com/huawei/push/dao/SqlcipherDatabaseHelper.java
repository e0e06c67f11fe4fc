package com.huawei.push.dao;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * An account's chat database encrypted with SQLCipher ("im_ACCOUNT.db"): the offline messages the push service
 * delivered.
 */
public class SqlcipherDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The offline messages' table, as the legacy database holds it too.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS im_offline_message (id INTEGER PRIMARY KEY, "
            + "toid TEXT, fromid TEXT, content TEXT, nickname TEXT, msgex TEXT, type INTEGER, msgtype INTEGER, "
            + "status TEXT, messageid TEXT, utctime INTEGER, mediatype INTEGER, submsgtotal INTEGER, sendertype INTEGER, "
            + "appname TEXT, appid TEXT, submsgindex INTEGER, solid_type INTEGER, solid_ciphertext TEXT, "
            + "content_type INTEGER, msgsubflag_type INTEGER, transform_status INTEGER, transform_text TEXT)";

    public SqlcipherDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        SQLiteDatabase.loadLibs(context);
    }

    /**
     * The served SQLCipher has full-text search built in: there is no tokenizer to load.
     */
    public static void initFts() {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(CREATE_TABLE);
    }
}
