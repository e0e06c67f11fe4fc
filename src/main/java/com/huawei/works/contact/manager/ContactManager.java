package com.huawei.works.contact.manager;

public class ContactManager {
}
