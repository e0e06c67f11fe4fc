package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 团队日程列表应答
 */
public class ResponseTeamCalendarScheduleList implements Serializable {
    public int code;
    public List<ResponseTeamCalendarScheduleData> data;
    public ResponseAddTeamCalendar.Pagination pagination;
}
