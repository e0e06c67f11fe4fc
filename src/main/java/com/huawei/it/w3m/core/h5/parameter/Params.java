package com.huawei.it.w3m.core.h5.parameter;

/**
 * One call of a page to the bridge: its arguments (JSON text) and the id its answer goes back under.
 */
public class Params {
    public final String data;
    public final String callbackId;

    public Params(String data, String callbackId) {
        this.data = data == null ? "{}" : data;
        this.callbackId = callbackId;
    }
}
