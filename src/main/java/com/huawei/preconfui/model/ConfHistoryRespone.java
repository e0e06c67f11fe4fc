package com.huawei.preconfui.model;

/**
 * Envelope of the meeting-history answer: a page of meetings and the total count.
 */
public class ConfHistoryRespone<T> extends BaseResponse<T> {
    private int total;

    public int getTotal() {
        return total;
    }
}
