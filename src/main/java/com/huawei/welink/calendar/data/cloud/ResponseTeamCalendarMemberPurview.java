package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 团队日历成员权限应答
 */
public class ResponseTeamCalendarMemberPurview implements Serializable {
    public int code;
    public ResponseTeamCalendarMemberPurviewData data;
    public ResponseAddTeamCalendar.Pagination pagination;
}
