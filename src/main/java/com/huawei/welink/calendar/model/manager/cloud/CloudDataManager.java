package com.huawei.welink.calendar.model.manager.cloud;

/**
 * 云日历在内存中的数据(最近一次从服务端取到的)
 */
public class CloudDataManager {
    private static final CloudDataManager INSTANCE = new CloudDataManager();

    private volatile Object cachedData;

    public static CloudDataManager getInstance() {
        return INSTANCE;
    }

    public Object getCachedData() {
        return cachedData;
    }

    public void setCachedData(Object data) {
        cachedData = data;
    }
}
