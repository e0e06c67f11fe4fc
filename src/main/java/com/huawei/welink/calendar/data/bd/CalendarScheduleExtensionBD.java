package com.huawei.welink.calendar.data.bd;

/**
 * 显示在某一天的日程：日程与这一次的开始、结束时间(秒)
 */
public class CalendarScheduleExtensionBD {
    private CalendarScheduleBD bd;

    private String exceptionStart;

    private long currentStartTime;

    private long currentEndTime;

    public CalendarScheduleBD getBd() {
        return bd;
    }

    public void setBd(CalendarScheduleBD bd) {
        this.bd = bd;
    }

    public String getSubject() {
        return bd.getSubject();
    }

    public String getExceptionStart() {
        return exceptionStart;
    }

    public void setExceptionStart(String exceptionStart) {
        this.exceptionStart = exceptionStart;
    }

    public long getCurrentStartTime() {
        return currentStartTime;
    }

    public void setCurrentStartTime(long currentStartTime) {
        this.currentStartTime = currentStartTime;
    }

    public long getCurrentEndTime() {
        return currentEndTime;
    }

    public void setCurrentEndTime(long currentEndTime) {
        this.currentEndTime = currentEndTime;
    }
}
