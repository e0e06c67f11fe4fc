package com.huawei.welink.calendar.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名保存的简单设置(布尔、整数、长整数、字符串)
 */
public final class CalendarPrefsUtils {
    private CalendarPrefsUtils() {
    }

    public static void putValue(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * @param defValue 没有保存时的值，也决定读取的类型
     */
    public static Object getValue(Context context, String file, String key, Object defValue) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        }
        return prefs.getString(key, defValue == null ? null : String.valueOf(defValue));
    }
}
