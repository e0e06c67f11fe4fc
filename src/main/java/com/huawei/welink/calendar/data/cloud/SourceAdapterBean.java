package com.huawei.welink.calendar.data.cloud;

/**
 * 日历来源列表的一行：我的日历/邮箱日历开关、共享给我的人、订阅分类或团队日历
 */
public class SourceAdapterBean {
    /**
     * 行的种类
     */
    public enum DataType {
        WELINK,
        OUTLOOK,
        SHARER,
        CATEGORY,
        TEAM
    }

    public DataType dataType;

    /**
     * WELINK、OUTLOOK 行的开关
     */
    public CalendarSourceBean source;

    public PersonBean person;

    public EventCategoryBean category;

    public ResponseAddTeamCalendarData teamCalendar;

    /**
     * 一组的第一行：显示组标题
     */
    public boolean isFirst;

    /**
     * 一组的最后一行：不画分隔线
     */
    public boolean isLast;
}
