package com.huawei.preconfui.model;

import java.util.Date;

/**
 * Where a series ends: its last day and its number of meetings.
 */
public class CycleEndTimeAndNumBean {
    private Date endTime;
    private int number;

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
