package com.huawei.welink.calendar.wheelview.popup;

/**
 * 时间选择框的设置与结果
 */
public class Parameter {
    private int mode;

    private long time;

    private String timeZone;

    private String title;

    /**
     * @param mode 1 日期与时间
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Parameter copy() {
        Parameter copy = new Parameter();
        copy.mode = mode;
        copy.time = time;
        copy.timeZone = timeZone;
        copy.title = title;
        return copy;
    }
}
