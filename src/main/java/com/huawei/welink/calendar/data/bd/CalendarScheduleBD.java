package com.huawei.welink.calendar.data.bd;

import java.io.Serializable;

/**
 * 列表中的一个日程(时间为秒)
 */
public class CalendarScheduleBD implements Serializable {
    private String id;

    private String clientUid;

    private String subject;

    private String location;

    private String summary;

    private String start;

    private String end;

    private String exceptionStart;

    private String exData8;

    private String exData9;

    private String exData6;

    private PersonBD creator;

    private CalendarScheduleBD exception;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientUid() {
        return clientUid;
    }

    public void setClientUid(String clientUid) {
        this.clientUid = clientUid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getExceptionStart() {
        return exceptionStart;
    }

    public void setExceptionStart(String exceptionStart) {
        this.exceptionStart = exceptionStart;
    }

    /**
     * @return 云日历中的日程文件名
     */
    public String getExData8() {
        return exData8;
    }

    public void setExData8(String exData8) {
        this.exData8 = exData8;
    }

    /**
     * @return 组织者账号
     */
    public String getExData9() {
        return exData9;
    }

    public void setExData9(String exData9) {
        this.exData9 = exData9;
    }

    /**
     * @return 日程的来源："TeamCalendar" 团队日历，"Subscribe" 订阅日历
     */
    public String getExData6() {
        return exData6;
    }

    public void setExData6(String exData6) {
        this.exData6 = exData6;
    }

    public PersonBD getCreator() {
        return creator;
    }

    public void setCreator(PersonBD creator) {
        this.creator = creator;
    }

    /**
     * @return 重复日程中这一次(例外)；不是例外时为日程本身
     */
    public CalendarScheduleBD getException() {
        return exception != null ? exception : this;
    }

    public void setException(CalendarScheduleBD exception) {
        this.exception = exception;
    }
}
