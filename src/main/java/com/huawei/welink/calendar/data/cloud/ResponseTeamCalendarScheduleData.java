package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 团队日程；时间为服务端的 "yyyy-MM-dd'T'HH:mm[:ss]" 字符串
 */
public class ResponseTeamCalendarScheduleData implements Serializable {
    public String id;
    public String category_id;
    public String title_cn;
    public String title_en;
    public String content_cn;
    public String content_en;
    public String location_cn;
    public String location_en;
    public String link;
    public String time_start;
    public String time_end;
    public int reminder;
    public boolean disabled;
}
