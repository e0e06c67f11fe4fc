package com.huawei.works.contact.entity.response;

/** The contacts server's reply envelope: code "200" is success. */
public class ApiResponse<T> extends DefaultResponse<T> {
    public T data;
    public int total;
    public String pageIndex;
    public String iterator;

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
