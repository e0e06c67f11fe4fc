package com.huawei.hwmail.eas.bean;

import com.huawei.hwmail.eas.db.Events;

/**
 * 同步交换用的日程
 */
public class EventBean {
    private Events event;

    public Events getEvent() {
        return event;
    }

    public void setEvent(Events event) {
        this.event = event;
    }
}
