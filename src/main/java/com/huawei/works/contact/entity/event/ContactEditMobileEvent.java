package com.huawei.works.contact.entity.event;

public class ContactEditMobileEvent {
}
