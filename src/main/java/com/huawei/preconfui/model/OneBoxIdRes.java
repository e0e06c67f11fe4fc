package com.huawei.preconfui.model;

/**
 * The cloud drive team space of a meeting.
 */
public class OneBoxIdRes {
    private int oneboxId;

    public int getOneboxId() {
        return oneboxId;
    }
}
