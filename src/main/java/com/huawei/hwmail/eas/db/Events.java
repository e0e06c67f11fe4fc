package com.huawei.hwmail.eas.db;

/**
 * 日程：EVENTS 表的一行。时间 dtStart/dtEnd 为秒
 */
public class Events {
    private Long id;
    private String clientUid;
    private String accountName;
    private String accountEmail;
    private String email;
    private String name;
    private boolean isOrganizer;
    private String subject;
    private String location;
    private String body;
    private String bodyType;
    private long dtStart;
    private long dtEnd;
    private String timezone;
    private String exceptionStartTime;
    private int reminder;
    private String exData4;
    private String exData6;
    private String exData9;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClientUid() {
        return clientUid;
    }

    public void setClientUid(String clientUid) {
        this.clientUid = clientUid;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsOrganizer() {
        return isOrganizer;
    }

    public void setIsOrganizer(boolean isOrganizer) {
        this.isOrganizer = isOrganizer;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public long getDtStart() {
        return dtStart;
    }

    public void setDtStart(long dtStart) {
        this.dtStart = dtStart;
    }

    public long getDtEnd() {
        return dtEnd;
    }

    public void setDtEnd(long dtEnd) {
        this.dtEnd = dtEnd;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getExceptionStartTime() {
        return exceptionStartTime;
    }

    public void setExceptionStartTime(String exceptionStartTime) {
        this.exceptionStartTime = exceptionStartTime;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public String getExData4() {
        return exData4;
    }

    public void setExData4(String exData4) {
        this.exData4 = exData4;
    }

    public String getExData6() {
        return exData6;
    }

    public void setExData6(String exData6) {
        this.exData6 = exData6;
    }

    public String getExData9() {
        return exData9;
    }

    public void setExData9(String exData9) {
        this.exData9 = exData9;
    }
}
