package com.huawei.welink.calendar.data.entity;

/**
 * 日程正文中的会议信息
 */
public class MeetingDetailBD {
    private String title;

    private String confId;

    private String password;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
