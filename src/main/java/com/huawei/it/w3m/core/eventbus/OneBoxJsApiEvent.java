package com.huawei.it.w3m.core.eventbus;

/**
 * The cloud drive's answer to a request made through its module (an upload, ...): the request's callbackId, whether it
 * succeeded, its result as JSON, and the module that answers.
 */
public class OneBoxJsApiEvent {
    public String callbackId;
    public boolean isSucceed;
    public String jsonStr;
    public String from;

    public OneBoxJsApiEvent(String callbackId, boolean isSucceed, String jsonStr, String from) {
        this.callbackId = callbackId;
        this.isSucceed = isSucceed;
        this.jsonStr = jsonStr;
        this.from = from;
    }
}
