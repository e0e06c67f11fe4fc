package com.huawei.preconfui.model.record;

/**
 * A call record as it is sent to the gateway.
 */
public class CallRecordBean {
}
