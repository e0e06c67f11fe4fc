package com.huawei.hwmail.eas.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * EVENTS 表：列名与 Events 的读写
 */
public final class EventsDao {
    public static final String TABLENAME = "EVENTS";

    /**
     * 表的一列
     */
    public static final class Property {
        public final String columnName;

        Property(String columnName) {
            this.columnName = columnName;
        }
    }

    /**
     * EVENTS 表的列
     */
    public static final class Properties {
        public static final Property ID = new Property("_id");
        public static final Property CLIENT_UID = new Property("CLIENT_UID");
        public static final Property ACCOUNT_NAME = new Property("ACCOUNT_NAME");
        public static final Property ACCOUNT_EMAIL = new Property("ACCOUNT_EMAIL");
        public static final Property EMAIL = new Property("EMAIL");
        public static final Property NAME = new Property("NAME");
        public static final Property IS_ORGANIZER = new Property("IS_ORGANIZER");
        public static final Property SUBJECT = new Property("SUBJECT");
        public static final Property LOCATION = new Property("LOCATION");
        public static final Property BODY = new Property("BODY");
        public static final Property BODY_TYPE = new Property("BODY_TYPE");
        public static final Property DT_START = new Property("DT_START");
        public static final Property DT_END = new Property("DT_END");
        public static final Property TIMEZONE = new Property("TIMEZONE");
        public static final Property EXCEPTION_START_TIME = new Property("EXCEPTION_START_TIME");
        public static final Property REMINDER = new Property("REMINDER");
        public static final Property EX_DATA4 = new Property("EX_DATA4");
        public static final Property EX_DATA6 = new Property("EX_DATA6");
        public static final Property EX_DATA9 = new Property("EX_DATA9");

        private Properties() {
        }
    }

    private final SQLiteDatabase db;

    public EventsDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * @param key 行ID
     * @return 该行的日程；没有为 null
     */
    public Events load(Long key) {
        try (Cursor c = db.rawQuery("select * from EVENTS where _id = ?", new String[]{String.valueOf(key)})) {
            return c.moveToFirst() ? readEntity(c) : null;
        }
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS EVENTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, CLIENT_UID TEXT, "
                + "ACCOUNT_NAME TEXT, ACCOUNT_EMAIL TEXT, EMAIL TEXT, NAME TEXT, IS_ORGANIZER INTEGER, SUBJECT TEXT, "
                + "LOCATION TEXT, BODY TEXT, BODY_TYPE TEXT, DT_START INTEGER, DT_END INTEGER, TIMEZONE TEXT, "
                + "EXCEPTION_START_TIME TEXT, REMINDER INTEGER, EX_DATA4 TEXT, EX_DATA6 TEXT, EX_DATA9 TEXT)");
    }

    public static ContentValues toValues(Events e) {
        ContentValues v = new ContentValues();
        v.put("CLIENT_UID", e.getClientUid());
        v.put("ACCOUNT_NAME", e.getAccountName());
        v.put("ACCOUNT_EMAIL", e.getAccountEmail());
        v.put("EMAIL", e.getEmail());
        v.put("NAME", e.getName());
        v.put("IS_ORGANIZER", e.getIsOrganizer() ? 1 : 0);
        v.put("SUBJECT", e.getSubject());
        v.put("LOCATION", e.getLocation());
        v.put("BODY", e.getBody());
        v.put("BODY_TYPE", e.getBodyType());
        v.put("DT_START", e.getDtStart());
        v.put("DT_END", e.getDtEnd());
        v.put("TIMEZONE", e.getTimezone());
        v.put("EXCEPTION_START_TIME", e.getExceptionStartTime());
        v.put("REMINDER", e.getReminder());
        v.put("EX_DATA4", e.getExData4());
        v.put("EX_DATA6", e.getExData6());
        v.put("EX_DATA9", e.getExData9());
        return v;
    }

    public static Events readEntity(Cursor c) {
        Events e = new Events();
        e.setId(c.getLong(c.getColumnIndexOrThrow("_id")));
        e.setClientUid(c.getString(c.getColumnIndexOrThrow("CLIENT_UID")));
        e.setAccountName(c.getString(c.getColumnIndexOrThrow("ACCOUNT_NAME")));
        e.setAccountEmail(c.getString(c.getColumnIndexOrThrow("ACCOUNT_EMAIL")));
        e.setEmail(c.getString(c.getColumnIndexOrThrow("EMAIL")));
        e.setName(c.getString(c.getColumnIndexOrThrow("NAME")));
        e.setIsOrganizer(c.getInt(c.getColumnIndexOrThrow("IS_ORGANIZER")) == 1);
        e.setSubject(c.getString(c.getColumnIndexOrThrow("SUBJECT")));
        e.setLocation(c.getString(c.getColumnIndexOrThrow("LOCATION")));
        e.setBody(c.getString(c.getColumnIndexOrThrow("BODY")));
        e.setBodyType(c.getString(c.getColumnIndexOrThrow("BODY_TYPE")));
        e.setDtStart(c.getLong(c.getColumnIndexOrThrow("DT_START")));
        e.setDtEnd(c.getLong(c.getColumnIndexOrThrow("DT_END")));
        e.setTimezone(c.getString(c.getColumnIndexOrThrow("TIMEZONE")));
        e.setExceptionStartTime(c.getString(c.getColumnIndexOrThrow("EXCEPTION_START_TIME")));
        e.setReminder(c.getInt(c.getColumnIndexOrThrow("REMINDER")));
        e.setExData4(c.getString(c.getColumnIndexOrThrow("EX_DATA4")));
        e.setExData6(c.getString(c.getColumnIndexOrThrow("EX_DATA6")));
        e.setExData9(c.getString(c.getColumnIndexOrThrow("EX_DATA9")));
        return e;
    }
}
