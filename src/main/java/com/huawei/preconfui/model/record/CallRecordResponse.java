package com.huawei.preconfui.model.record;

import java.util.List;

/**
 * Answer of the call-record API: code (200 is success) and the records.
 */
public class CallRecordResponse {
    private int code;
    private List<ResponseBean> response;

    public int getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One call record.
     */
    public static class ResponseBean {
    }
}
