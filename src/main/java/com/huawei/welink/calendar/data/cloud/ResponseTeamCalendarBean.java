package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 单个团队日历应答
 */
public class ResponseTeamCalendarBean implements Serializable {
    public int code;
    public ResponseTeamCalendarDataBean data;
}
