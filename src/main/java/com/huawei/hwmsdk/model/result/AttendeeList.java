package com.huawei.hwmsdk.model.result;

import java.util.List;

public class AttendeeList {
    private List<AttendeeInfo> attendeeInfos;
    private int attendeeSize;
    private String attendees;
    private boolean empty;

    public List<AttendeeInfo> getAttendeeInfos() {
        return attendeeInfos;
    }

    public AttendeeList setAttendeeInfos(List<AttendeeInfo> attendeeInfos) {
        this.attendeeInfos = attendeeInfos;
        return this;
    }

    public int getAttendeeSize() {
        return attendeeSize;
    }

    public AttendeeList setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;
        return this;
    }

    public String getAttendees() {
        return attendees;
    }

    public boolean isEmpty() {
        return empty;
    }

    public AttendeeList setAttendees(String attendees) {
        this.attendees = attendees;
        return this;
    }

    public AttendeeList setEmpty(boolean empty) {
        this.empty = empty;
        return this;
    }
}
