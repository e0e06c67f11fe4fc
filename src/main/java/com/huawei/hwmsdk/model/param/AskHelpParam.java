package com.huawei.hwmsdk.model.param;

/**
 * An attendee's request for a host's help in a breakout room: the room's id and name.
 */
public class AskHelpParam {
    private String breakoutId;

    private String breakoutName;

    public String getBreakoutId() {
        return breakoutId;
    }

    public AskHelpParam setBreakoutId(String breakoutId) {
        this.breakoutId = breakoutId;
        return this;
    }

    public String getBreakoutName() {
        return breakoutName;
    }

    public AskHelpParam setBreakoutName(String breakoutName) {
        this.breakoutName = breakoutName;
        return this;
    }
}
