package com.huawei.preconfui.model;

/**
 * A meeting's notice settings: mail, SMS, calendar mail and public notice.
 */
public class ConfConfigInfo {
    private boolean isSendNotify;
    private boolean isSendSms;
    private boolean isSendCalendar;
    private boolean isSendPublic;

    public boolean isSendNotify() {
        return isSendNotify;
    }

    public boolean isSendSms() {
        return isSendSms;
    }

    public boolean isSendCalendar() {
        return isSendCalendar;
    }

    public boolean isSendPublic() {
        return isSendPublic;
    }
}
