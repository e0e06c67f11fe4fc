package com.huawei.works.contact.entity.response;

/** The contacts server's answer to sending or checking an SMS code. */
public class VerificationCodeResponse {
    public String code;
    public String message;
}
