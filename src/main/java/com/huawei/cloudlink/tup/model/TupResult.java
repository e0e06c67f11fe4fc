package com.huawei.cloudlink.tup.model;

/**
 * The result of a call into the SDK's local services: 0 for success, else the failure's code.
 */
public class TupResult {
    private final int result;

    public TupResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "TupResult{" + result + "}";
    }
}
