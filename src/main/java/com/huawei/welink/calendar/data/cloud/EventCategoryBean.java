package com.huawei.welink.calendar.data.cloud;

/**
 * 工作日历所在国家的日程分类(节假日、节气…)：是否显示
 */
public class EventCategoryBean {
    public String id;

    public String name;

    public boolean selected = true;
}
