package com.huawei.search.utils.stat;

/**
 * A click on a search result, as the click report carries it: the query it came from (traceId), where the
 * result stood and what it was.
 */
public class ClickInfo {
    protected String traceId;
    protected String resultRemark;
    protected String bizEventModule;
    protected String clickBizEventModule;
    protected String bizEventMethod;
    protected int clickRecordNo;

    public ClickInfo(String traceId, String bizEventModule, String clickBizEventModule, String bizEventMethod,
            String resultRemark, int clickRecordNo) {
        this.traceId = traceId;
        this.bizEventModule = bizEventModule;
        this.clickBizEventModule = clickBizEventModule;
        this.bizEventMethod = bizEventMethod;
        this.resultRemark = resultRemark;
        this.clickRecordNo = clickRecordNo;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getResultRemark() {
        return resultRemark;
    }

    public String getBizEventModule() {
        return bizEventModule;
    }

    public String getClickBizEventModule() {
        return clickBizEventModule;
    }

    public String getBizEventMethod() {
        return bizEventMethod;
    }

    public int getClickRecordNo() {
        return clickRecordNo;
    }
}
