package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 团队日历列表应答：code、data(teamCategories, tag)、pagination
 */
public class ResponseAddTeamCalendar implements Serializable {
    public int code;
    public Data data;
    public Pagination pagination;

    public static class Data implements Serializable {
        public List<ResponseAddTeamCalendarData> teamCategories;
        public String tag;
    }

    /**
     * 分页信息，各列表应答共用
     */
    public static class Pagination implements Serializable {
        public int total_count;
    }
}
