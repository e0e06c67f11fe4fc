package com.huawei.push.dao;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;
import java.io.IOException;

/**
 * The chat databases' operations, on the SQLCipher database or on the secure SDK's legacy one; a closed or missing
 * handle is left alone.
 */
final class DbOps {
    private DbOps() {
    }

    static Cursor query(com.huawei.svn.sdk.sqlite.SQLiteDatabase db, String sql) {
        return db.rawQuery(sql, null);
    }

    static Cursor query(net.sqlcipher.database.SQLiteDatabase db, String sql) {
        return db.rawQuery(sql, null);
    }

    static boolean isOpen(Object db) {
        if (db instanceof net.sqlcipher.database.SQLiteDatabase) {
            return ((net.sqlcipher.database.SQLiteDatabase) db).isOpen();
        }
        return db instanceof com.huawei.svn.sdk.sqlite.SQLiteDatabase && ((com.huawei.svn.sdk.sqlite.SQLiteDatabase) db).isOpen();
    }

    static void close(Object db) {
        if (db instanceof net.sqlcipher.database.SQLiteDatabase) {
            ((net.sqlcipher.database.SQLiteDatabase) db).close();
        } else if (db instanceof com.huawei.svn.sdk.sqlite.SQLiteDatabase) {
            ((com.huawei.svn.sdk.sqlite.SQLiteDatabase) db).close();
        }
    }

    /**
     * Closes the cursor read from this database, and the other resource of the query (a statement) when there is one.
     */
    static void closeCursor(Object db, Cursor cursor, Closeable other) {
        if (cursor != null) {
            cursor.close();
        }
        try {
            if (other != null) {
                other.close();
            }
        } catch (IOException e) {
            com.huawei.push.util.PushLog.error(e);
        }
    }

    static int getVersion(net.sqlcipher.database.SQLiteDatabase db) {
        return db.getVersion();
    }

    static void setVersion(net.sqlcipher.database.SQLiteDatabase db, int version) {
        db.setVersion(version);
    }

    static void execSql(net.sqlcipher.database.SQLiteDatabase db, String sql) {
        db.rawExecSQL(sql);
    }

    static void beginTransaction(net.sqlcipher.database.SQLiteDatabase db) {
        db.beginTransaction();
    }

    static long insert(net.sqlcipher.database.SQLiteDatabase db, String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    static void setTransactionSuccessful(net.sqlcipher.database.SQLiteDatabase db) {
        db.setTransactionSuccessful();
    }

    static void endTransaction(net.sqlcipher.database.SQLiteDatabase db) {
        if (db != null && db.inTransaction()) {
            db.endTransaction();
        }
    }
}
