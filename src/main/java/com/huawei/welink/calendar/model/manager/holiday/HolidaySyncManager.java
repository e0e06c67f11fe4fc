package com.huawei.welink.calendar.model.manager.holiday;

/**
 * 假期数据的同步状态
 */
public class HolidaySyncManager {
    private static final HolidaySyncManager INSTANCE = new HolidaySyncManager();

    private volatile long lastSyncTime;

    public static HolidaySyncManager getInstance() {
        return INSTANCE;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * 下次需要时重新同步
     */
    public void reset() {
        lastSyncTime = 0L;
    }
}
