package com.huawei.works.contact.entity;

/**
 * A contact the caller selected in advance, which the selection shows but does not let go.
 */
public class PreSelectedContactEntity extends UserInfo {
}
