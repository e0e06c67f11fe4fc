package com.huawei.works.publicaccount.entity;

/**
 * The reply of an approval card action: the message to show.
 */
public class ApprovalMessageBean {
    public String message;
}
