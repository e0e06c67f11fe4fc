// Stand-in for the IM SDK's server answer codes.
package com.huawei.im.esdk.common.constant;

public class ResponseCodeHandler {
    public enum ResponseCode {
        REQUEST_SUCCESS, REQUEST_FAILED
    }
}
