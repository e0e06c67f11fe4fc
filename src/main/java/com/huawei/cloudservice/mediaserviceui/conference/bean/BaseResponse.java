package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * The media service gateway's answer: a code, a message and the data, which some calls put under "response".
 */
public class BaseResponse<T> {
    private int code;

    private String message;

    private T data;

    private T response;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T getResponse() {
        return response;
    }
}
