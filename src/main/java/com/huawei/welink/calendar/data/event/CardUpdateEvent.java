package com.huawei.welink.calendar.data.event;

import com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD;

import java.util.List;

/**
 * 卡片日程的读取结果
 */
public class CardUpdateEvent {
    private final int type;

    private final int status;

    private final List<CalendarScheduleExtensionBD> scheduleList;

    /**
     * @param type 刷新类型(15 今天)
     * @param status 0 成功
     * @param scheduleList 日程
     */
    public CardUpdateEvent(int type, int status, List<CalendarScheduleExtensionBD> scheduleList) {
        this.type = type;
        this.status = status;
        this.scheduleList = scheduleList;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public List<CalendarScheduleExtensionBD> getScheduleList() {
        return scheduleList;
    }
}
