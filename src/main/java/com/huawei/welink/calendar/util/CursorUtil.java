package com.huawei.welink.calendar.util;

import android.database.Cursor;

/**
 * 按列名读取游标
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
