package com.huawei.it.w3m.core.hwa;

/**
 * Click events of the web pages' screens.
 */
public enum StatEventClick implements StatEvent {
    WELINK_APP_OPEN("welink_app_open", "打开应用"),
    WELINK_WECODE_QUIT("welink_wecode_quit", "We码退出"),
    WELINK_WECODE_MORE("welink_wecode_more", "We码更多菜单"),
    WELINK_WECODE_MORE_CANCEL("welink_wecode_more_cancel", "We码更多菜单取消"),
    WELINK_WECODE_MORE_IHELP("welink_wecode_more_ihelp", "We码求助");

    private final String eventId;
    private final String description;

    StatEventClick(String eventId, String description) {
        this.eventId = eventId;
        this.description = description;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
