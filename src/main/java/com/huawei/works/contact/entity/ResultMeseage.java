package com.huawei.works.contact.entity;

/**
 * The contacts server's answer to a change: whether it was made, and its message.
 */
public class ResultMeseage {
    public boolean isSuccess;
    public String message;
}
