package com.huawei.preconfui.model;

/**
 * Which notices (mail, SMS, calendar mail, public) a one-room meeting offers and sends.
 */
public class RoomNotifyConfig {
    private boolean showMailSwitch;
    private boolean mailSwitchChecked;
    private boolean showSmsSwitch;
    private boolean smsSwitchChecked;
    private boolean showEmailCalendarSwitch;
    private boolean emailCalendarSwitchChecked;
    private boolean showPublicSwitch;
    private boolean publicSwitchChecked;
    private boolean offline;

    public RoomNotifyConfig(boolean showMailSwitch, boolean mailSwitchChecked, boolean showSmsSwitch,
            boolean smsSwitchChecked, boolean showEmailCalendarSwitch, boolean emailCalendarSwitchChecked,
            boolean showPublicSwitch, boolean publicSwitchChecked, boolean offline) {
        this.showMailSwitch = showMailSwitch;
        this.mailSwitchChecked = mailSwitchChecked;
        this.showSmsSwitch = showSmsSwitch;
        this.smsSwitchChecked = smsSwitchChecked;
        this.showEmailCalendarSwitch = showEmailCalendarSwitch;
        this.emailCalendarSwitchChecked = emailCalendarSwitchChecked;
        this.showPublicSwitch = showPublicSwitch;
        this.publicSwitchChecked = publicSwitchChecked;
        this.offline = offline;
    }

    public RoomNotifyConfig(ConfConfigInfo info) {
        this(true, info.isSendNotify(), true, info.isSendSms(), true, info.isSendCalendar(), true,
                info.isSendPublic(), false);
    }

    public RoomNotifyConfig(ConfDetail detail) {
        this(true, true, true, false, true, true, true, false,
                detail.getMediaType() == ConfMediaType.CONF_MEDIA_OFFLINE);
    }

    public void setShowMailSwitch(boolean showMailSwitch) {
        this.showMailSwitch = showMailSwitch;
    }

    public void setShowSmsSwitch(boolean showSmsSwitch) {
        this.showSmsSwitch = showSmsSwitch;
    }

    public void setShowEmailCalendarSwitch(boolean showEmailCalendarSwitch) {
        this.showEmailCalendarSwitch = showEmailCalendarSwitch;
    }

    public void setShowPublicSwitch(boolean showPublicSwitch) {
        this.showPublicSwitch = showPublicSwitch;
    }

    public void setSmsSwitchChecked(boolean smsSwitchChecked) {
        this.smsSwitchChecked = smsSwitchChecked;
    }

    public boolean isShowMailSwitch() {
        return showMailSwitch;
    }

    public boolean isShowSmsSwitch() {
        return showSmsSwitch;
    }

    public boolean isShowEmailCalendarSwitch() {
        return showEmailCalendarSwitch;
    }

    public boolean isShowPublicSwitch() {
        return showPublicSwitch;
    }

    public boolean isMailSwitchChecked() {
        return mailSwitchChecked;
    }

    public boolean isSmsSwitchChecked() {
        return smsSwitchChecked;
    }

    public boolean isEmailCalendarSwitchChecked() {
        return emailCalendarSwitchChecked;
    }

    public boolean isPublicSwitchChecked() {
        return publicSwitchChecked;
    }
}
