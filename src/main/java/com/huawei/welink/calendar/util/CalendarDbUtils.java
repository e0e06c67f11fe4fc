package com.huawei.welink.calendar.util;

import android.database.Cursor;

/**
 * 日历数据库工具
 */
public final class CalendarDbUtils {
    private CalendarDbUtils() {
    }

    public static String getCursorString(Cursor cursor, String column) {
        return CursorUtil.getString(cursor, column);
    }
}
