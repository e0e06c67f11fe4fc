package com.huawei.preconfui.eventbus;

/**
 * A meeting's state as the meeting SDK reports it: the end code, the meeting id and whether it ended.
 */
public class ConfStatus {
    private int code;
    private String confId;
    private boolean end;

    public int getCode() {
        return code;
    }

    public String getConfId() {
        return confId;
    }

    public boolean isEnd() {
        return end;
    }
}
