package com.huawei.hwmfoundation.hook.model;

/**
 * One call of an SDK API as the hook reports it: its name and how long it took.
 */
public class Api {
    private final String apiName;

    private final long costTime;

    public Api(String apiName, long costTime) {
        this.apiName = apiName;
        this.costTime = costTime;
    }

    public String getApiName() {
        return apiName;
    }

    public long getCostTime() {
        return costTime;
    }
}
