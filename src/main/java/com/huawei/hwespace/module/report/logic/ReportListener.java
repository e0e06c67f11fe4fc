package com.huawei.hwespace.module.report.logic;

/**
 * Told how a report's sending goes: started, taken, or failed with its code.
 */
public interface ReportListener {
    void onStart();

    void onSuccess();

    void onFail(int code);
}
