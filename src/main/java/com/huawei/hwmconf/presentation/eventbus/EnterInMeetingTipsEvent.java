package com.huawei.hwmconf.presentation.eventbus;

/**
 * A tip the meeting screen shows as the user enters a meeting or breakout room: its title (none: no title), text
 * and type (10001: the main meeting or a breakout room was entered; 0: a plain tip).
 */
public class EnterInMeetingTipsEvent {
    private final String title;

    private final String content;

    private final int type;

    public EnterInMeetingTipsEvent(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public EnterInMeetingTipsEvent(String content, int type) {
        this(null, content, type);
    }

    public EnterInMeetingTipsEvent(String content) {
        this(null, content, 0);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
