package com.huawei.hwmail.cloud;

import com.huawei.hwmail.eas.bean.EventBean;

import java.util.List;

/**
 * 云端日程管理
 */
public class CloudEventManager {
    private static final CloudEventManager INSTANCE = new CloudEventManager();

    public static CloudEventManager getInstance() {
        return INSTANCE;
    }

    public void insertEvents(List<EventBean> beans) {
        CloudEventStore.getInstance().saveEvents(beans);
    }
}
