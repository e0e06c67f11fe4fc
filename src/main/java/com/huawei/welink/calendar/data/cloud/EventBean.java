package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;

/**
 * 订阅日历中的一个日程
 */
public class EventBean implements Serializable {
    public String id;

    public String title;

    public String location;

    public String content_html;

    public String timeStart;

    public String timeEnd;
}
