package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 创建/修改团队日程请求
 */
public class RequestTeamCalendarSchedule implements Serializable {
    public String id;
    public String category_id;
    public String title_cn;
    public String title_en;
    public String content_cn;
    public String content_en;
    public String location_cn;
    public String location_en;
    public String link;
    public long time_start;
    public long time_end;
    public int reminder;
    public boolean disabled;
}
