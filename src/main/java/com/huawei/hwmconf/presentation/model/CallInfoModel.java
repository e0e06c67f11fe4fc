package com.huawei.hwmconf.presentation.model;

/**
 * What the toolbar shows of a call: its title and time.
 */
public class CallInfoModel {
    private String title;
    private String time;

    public String getTitle() {
        return title;
    }

    public CallInfoModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTime() {
        return time;
    }

    public CallInfoModel setTime(String time) {
        this.time = time;
        return this;
    }
}
