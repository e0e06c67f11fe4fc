package com.huawei.hwmail.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.huawei.hwmail.eas.db.EventsDao;
import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.core.api.WelinkCoreApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件与日历的本地数据库
 */
public class MailDatabase extends SQLiteOpenHelper {
    private static MailDatabase instance;

    private final Context context;

    private MailDatabase(Context context) {
        super(context, "mail.db", null, 1);
        this.context = context;
    }

    /**
     * 当前应用的数据库；应用上下文更换后重新打开
     *
     * @return 数据库
     */
    public static synchronized MailDatabase getInstance() {
        Context context = WelinkCoreApi.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) {
            instance = new MailDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        EventsDao.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql, String[] args) {
        return getReadableDatabase().rawQuery(sql, args);
    }

    /**
     * 执行 update/delete 语句
     *
     * @param sql 语句
     * @param args 参数
     * @return 影响的行数
     */
    public int execUpdateDelete(String sql, String[] args) {
        SQLiteStatement statement = getWritableDatabase().compileStatement(sql);
        try {
            if (args != null) {
                statement.bindAllArgsAsStrings(args);
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public int executeDelete(String sql, String[] args) {
        return execUpdateDelete(sql, args);
    }

    /**
     * 写入日程；同一 CLIENT_UID 的旧行先删除
     *
     * @param events 日程
     */
    public void saveEvents(List<Events> events) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Events e : events) {
                db.delete(EventsDao.TABLENAME, "CLIENT_UID = ?", new String[]{e.getClientUid()});
                e.setId(db.insert(EventsDao.TABLENAME, null, EventsDao.toValues(e)));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查询与时间段[start, end)(秒)相交的日程
     *
     * @param start 起始秒
     * @param end 结束秒
     * @return 日程，按开始时间排序
     */
    public List<Events> queryEvents(long start, long end) {
        List<Events> list = new ArrayList<>();
        try (Cursor c = rawQuery("select * from EVENTS where DT_START < ? and DT_END > ? order by DT_START",
                new String[]{String.valueOf(end), String.valueOf(start)})) {
            while (c.moveToNext()) {
                list.add(EventsDao.readEntity(c));
            }
        }
        return list;
    }
}
