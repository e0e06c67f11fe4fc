package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 团队日历详情
 */
public class ResponseTeamCalendarDataBean implements Serializable {
    public String id;
    public String group_id;
    public String owner;
    public String title_cn;
    public String title_en;
    public String description_cn;
    public String description_en;
    public String color;
    public String effective_start_date;
    public String effective_end_date;
    public int action;
    public int disabled;
    public int kinds;
    public int update_interval;
}
