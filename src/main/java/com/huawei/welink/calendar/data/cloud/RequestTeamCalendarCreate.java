package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 创建/修改团队日历请求
 */
public class RequestTeamCalendarCreate implements Serializable {
    public String id;
    public String group_id;
    public String title_cn;
    public String title_en;
    public String description_cn;
    public String description_en;
    public String color;
    public String region;
    public String type;
    public String clz;
    public long effective_start_date;
    public long effective_end_date;
    public int action;
    public int disabled;
    public int kinds;
    public int update_interval;
}
