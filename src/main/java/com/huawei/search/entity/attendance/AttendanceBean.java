package com.huawei.search.entity.attendance;

import org.json.JSONObject;

/**
 * A to-do found by the search (GENERAL_TODO cards).
 */
public class AttendanceBean {
    public String todoId;
    public String title;
    public String sender;
    public String url;

    public static AttendanceBean from(JSONObject json) {
        AttendanceBean bean = new AttendanceBean();
        bean.todoId = json.optString("todoId");
        bean.title = json.optString("title");
        bean.sender = json.optString("sender");
        bean.url = json.optString("url");
        return bean;
    }
}
