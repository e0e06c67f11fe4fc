package com.huawei.works.contact.entity;

/** The contacts server's reply around its data: code, message and the data itself. */
public class BaseEntity<R> {
    public String code;
    public String message;
    public R data;
}
