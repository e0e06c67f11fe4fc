package com.huawei.security.complaint2;

/**
 * Told how a report's submission goes: started, taken, or failed (with the failure code).
 */
public interface SubmitCallback {
    void onStart();

    void onSuccess();

    void onFail(int code);
}
