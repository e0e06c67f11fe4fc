package com.huawei.hwmail.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hwmail.eas.db.EventsDao;
import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.mail.data.bd.AttachmentBD;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件与日历的本地数据库
 */
public class MailDatabase extends SQLiteOpenHelper {
    private static MailDatabase instance;

    private final Context context;

    private MailDatabase(Context context) {
        super(context, "mail.db", null, 2);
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
            if (instance != null) {
                instance.close();
            }
            instance = new MailDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        EventsDao.createTable(db);
        createMailTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            createMailTable(db);
        }
    }

    /**
     * 邮件表：每个邮箱(ACCOUNT)的各文件夹中的邮件，收件人为 RFC 822 地址串，附件为 JSON
     */
    private static void createMailTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MAIL (_id INTEGER PRIMARY KEY AUTOINCREMENT, ACCOUNT TEXT, FOLDER TEXT, UID TEXT, "
                + "SUBJECT TEXT, FROM_ADDR TEXT, TO_ADDR TEXT, CC_ADDR TEXT, BCC_ADDR TEXT, DATE INTEGER, CONTENT TEXT, "
                + "IS_HTML TEXT, READ TEXT, PRIORITY TEXT, ROOT_PATH TEXT, ATTACHMENTS TEXT)");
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

    /**
     * 以服务器上的邮件替换一个文件夹的本地邮件
     *
     * @param account 邮箱
     * @param folder 文件夹
     * @param mails 邮件(收件人等已转为地址串，见 MAIL 表)
     */
    public void replaceMails(String account, String folder, List<ContentValues> mails) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("MAIL", "ACCOUNT = ? AND FOLDER = ?", new String[]{account, folder});
            for (ContentValues values : mails) {
                values.put("ACCOUNT", account);
                values.put("FOLDER", folder);
                db.insert("MAIL", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @return 文件夹的邮件，新邮件在前
     */
    public Cursor queryMails(String account, String folder) {
        return getReadableDatabase().query("MAIL", null, "ACCOUNT = ? AND FOLDER = ?", new String[]{account, folder},
                null, null, "DATE DESC, _id DESC");
    }

    public Cursor queryMail(String account, String folder, String uid) {
        return getReadableDatabase().query("MAIL", null, "ACCOUNT = ? AND FOLDER = ? AND UID = ?",
                new String[]{account, folder, uid}, null, null, null);
    }

    public void updateMail(String account, String folder, String uid, ContentValues values) {
        getWritableDatabase().update("MAIL", values, "ACCOUNT = ? AND FOLDER = ? AND UID = ?", new String[]{account, folder, uid});
    }

    public void deleteMail(String account, String folder, String uid) {
        getWritableDatabase().delete("MAIL", "ACCOUNT = ? AND FOLDER = ? AND UID = ?", new String[]{account, folder, uid});
    }

    /**
     * @return 附件的 JSON 形式
     */
    public static String attachmentsToJson(List<AttachmentBD> attachments) {
        return new Gson().toJson(attachments);
    }

    public static ArrayList<AttachmentBD> attachmentsFromJson(String json) {
        ArrayList<AttachmentBD> list = json == null ? null
                : new Gson().<ArrayList<AttachmentBD>>fromJson(json, new TypeToken<ArrayList<AttachmentBD>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
