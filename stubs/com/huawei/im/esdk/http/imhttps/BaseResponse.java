// Stand-in for the IM SDK's base of the IM REST answers: a code ("0" when the request succeeded, else the server's
// error code such as IM.3736) and a message.
package com.huawei.im.esdk.http.imhttps;

public class BaseResponse {
    private String code;

    private String message;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
