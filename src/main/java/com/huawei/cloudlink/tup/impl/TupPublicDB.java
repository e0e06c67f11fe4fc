package com.huawei.cloudlink.tup.impl;

/**
 * The TUP public database's settings: where it writes its log.
 */
public class TupPublicDB {
    private static final TupPublicDB INSTANCE = new TupPublicDB();

    private String dbLogPath;

    public static TupPublicDB getInstance() {
        return INSTANCE;
    }

    public void setDBLogPath(String path) {
        dbLogPath = path;
    }

    public String getDBLogPath() {
        return dbLogPath;
    }
}
