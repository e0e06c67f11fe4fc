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

    /**
     * 列表中的团队日历转为详情
     */
    public static ResponseTeamCalendarDataBean convertFromResponseAddTeamCalendarData(ResponseAddTeamCalendarData data) {
        ResponseTeamCalendarDataBean bean = new ResponseTeamCalendarDataBean();
        bean.id = data.id;
        bean.group_id = data.group_id;
        bean.title_cn = data.title_cn;
        bean.title_en = data.title_en;
        bean.description_cn = data.description_cn;
        bean.description_en = data.description_en;
        bean.color = data.color;
        return bean;
    }
}
