package com.huawei.hwmail.database;

import com.huawei.hwmail.eas.db.EventsDao;

/**
 * 数据库入口
 */
public final class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public static MailDatabase getDatabase() {
        return MailDatabase.getInstance();
    }

    /**
     * @return 各表的读写
     */
    public DaoSession getDaoSession() {
        return new DaoSession();
    }

    /**
     * 数据库各表的读写对象
     */
    public static final class DaoSession {
        public EventsDao getEventsDao() {
            return new EventsDao(getDatabase().getReadableDatabase());
        }
    }
}
