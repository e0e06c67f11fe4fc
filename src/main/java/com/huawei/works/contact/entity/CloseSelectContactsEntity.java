package com.huawei.works.contact.entity;

/** Posted on EventBus to close every open picker screen. */
public class CloseSelectContactsEntity {
}
