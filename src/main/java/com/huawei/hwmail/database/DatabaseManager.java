package com.huawei.hwmail.database;

/**
 * 数据库入口
 */
public final class DatabaseManager {
    private DatabaseManager() {
    }

    public static MailDatabase getDatabase() {
        return MailDatabase.getInstance();
    }
}
