package com.huawei.security.lock.bean;

/**
 * Reply of the verification-code calls (sms, code/check): code 200 on success, else a message to show.
 */
public class SecuritySmsResultBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
