package com.huawei.search.entity.calendar;

import org.json.JSONObject;

/**
 * A calendar event found by the search.
 */
public class CalendarBean {
    public String eventId;
    public String title;
    public String startTime;
    public String location;

    public static CalendarBean from(JSONObject json) {
        CalendarBean bean = new CalendarBean();
        bean.eventId = json.optString("eventId");
        bean.title = json.optString("title");
        bean.startTime = json.optString("startTime");
        bean.location = json.optString("location");
        return bean;
    }
}
