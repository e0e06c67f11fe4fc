package com.huawei.hwmconf.presentation.model;

/**
 * A watch request from the host: mode 1 locks the view on userId, mode 0 cancels it.
 */
public class WatchInfoModel {
    private final int mode;
    private final int userId;

    public WatchInfoModel(int mode, int userId) {
        this.mode = mode;
        this.userId = userId;
    }

    public int getMode() {
        return mode;
    }

    public int getUserId() {
        return userId;
    }
}
