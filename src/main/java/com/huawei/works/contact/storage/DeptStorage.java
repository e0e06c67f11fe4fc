package com.huawei.works.contact.storage;

public class DeptStorage {
}
