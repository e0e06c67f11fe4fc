package com.huawei.works.contact.entity.response;

/**
 * The code and message of a contacts server reply, as callers read them whatever the reply carries.
 */
public class DefaultResponse<T> {
    public String code;
    public String message;
}
