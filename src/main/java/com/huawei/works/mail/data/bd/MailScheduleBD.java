package com.huawei.works.mail.data.bd;

import com.huawei.welink.calendar.data.bd.PersonBD;

import java.util.List;

/**
 * 会议邀请邮件中的日程；状态 "3" 已接受、"4"/"5" 已拒绝或取消、"-1" 已过期
 */
public class MailScheduleBD implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String summary;
    private String location;
    private String start;
    private String end;
    private String status;
    private List<PersonBD> persons;

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getLocation() {
        return location;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PersonBD> getPersons() {
        return persons;
    }
}
