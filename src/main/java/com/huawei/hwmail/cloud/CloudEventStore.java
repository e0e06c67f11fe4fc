package com.huawei.hwmail.cloud;

import com.huawei.hwmail.database.MailDatabase;
import com.huawei.hwmail.eas.bean.EventBean;
import com.huawei.hwmail.eas.db.Events;

import java.util.ArrayList;
import java.util.List;

/**
 * 云端日程的本地存储
 */
public class CloudEventStore {
    private static final CloudEventStore INSTANCE = new CloudEventStore();

    public static CloudEventStore getInstance() {
        return INSTANCE;
    }

    /**
     * 保存日程，同一 clientUid 的旧日程被替换
     *
     * @param beans 日程
     */
    public void saveEvents(List<EventBean> beans) {
        List<Events> events = new ArrayList<>();
        for (EventBean bean : beans) {
            events.add(bean.getEvent());
        }
        MailDatabase.getInstance().saveEvents(events);
    }
}
