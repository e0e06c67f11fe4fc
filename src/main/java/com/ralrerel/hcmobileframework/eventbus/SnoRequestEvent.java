package com.ralrerel.hcmobileframework.eventbus;

/**
 * A request posted on the event bus: what is asked, its serial number and its data.
 */
public class SnoRequestEvent {
    private final String action;

    private final String sno;

    private final Object data;

    public SnoRequestEvent(String action, String sno, Object data) {
        this.action = action;
        this.sno = sno;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public String getSno() {
        return sno;
    }

    public Object getData() {
        return data;
    }
}
