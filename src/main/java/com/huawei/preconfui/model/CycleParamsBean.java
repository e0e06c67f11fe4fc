package com.huawei.preconfui.model;

/**
 * The series of a recurring meeting: first and last day, frequency, interval, days and reminder days.
 */
public class CycleParamsBean {
    private String startDate;
    private String endDate;
    private String cycle;
    private int interval;
    private Integer[] point;
    private int preRemindDays;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public Integer[] getPoint() {
        return point;
    }

    public void setPoint(Integer[] point) {
        this.point = point;
    }

    public int getPreRemindDays() {
        return preRemindDays;
    }

    public void setPreRemindDays(int preRemindDays) {
        this.preRemindDays = preRemindDays;
    }
}
