package com.huawei.works.contact;

public class ContactDataManager {
}
