package com.huawei.conference.model;

/**
 * The envelope of the conference service's answers: a code, a message and the answer itself.
 */
public class BaseResponse<T> {
    private int code;

    private String message;

    private T response;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }
}
