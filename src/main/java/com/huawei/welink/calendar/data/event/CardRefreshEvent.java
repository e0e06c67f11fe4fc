package com.huawei.welink.calendar.data.event;

/**
 * 通知日历卡片重新读取日程
 */
public class CardRefreshEvent {
    public final int type;

    public CardRefreshEvent(int type) {
        this.type = type;
    }
}
