package com.huawei.works.contact.task.v1;

public class ContactService {
}
