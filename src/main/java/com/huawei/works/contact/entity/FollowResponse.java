package com.huawei.works.contact.entity;

/**
 * The contacts server's answer to a change of followed contacts.
 */
public class FollowResponse extends ResultMeseage {
}
