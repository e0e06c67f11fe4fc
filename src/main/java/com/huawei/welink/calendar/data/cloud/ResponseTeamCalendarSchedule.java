package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 单个团队日程应答
 */
public class ResponseTeamCalendarSchedule implements Serializable {
    public int code;
    public ResponseTeamCalendarScheduleData data;
}
