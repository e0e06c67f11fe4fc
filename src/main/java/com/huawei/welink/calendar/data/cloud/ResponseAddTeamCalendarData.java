package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 团队日历列表中的一项
 */
public class ResponseAddTeamCalendarData implements Serializable {
    public String id;
    public String group_id;
    public String title_cn;
    public String title_en;
    public String description_cn;
    public String description_en;
    public String color;
    public int access;
    public int subscriptions;
    public boolean isSelect;

    @Override
    public boolean equals(Object o) {
        return o instanceof ResponseAddTeamCalendarData && id != null && id.equals(((ResponseAddTeamCalendarData) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
