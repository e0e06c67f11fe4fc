package com.huawei.works.contact.db;

public class ContactDbManager {
}
