package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 批量查询团队日程应答
 */
public class ResponseBatchTeamCalendar implements Serializable {
    public int code;
    public Data data;
    public ResponseAddTeamCalendar.Pagination pagination;

    public static class Data implements Serializable {
        public List<ResponseTeamCalendarScheduleData> categoriesEvents;
    }
}
