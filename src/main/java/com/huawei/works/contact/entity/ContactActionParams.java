package com.huawei.works.contact.entity;

/** What an action on a contact (call, message, delete) is asked with. */
public class ContactActionParams {
}
