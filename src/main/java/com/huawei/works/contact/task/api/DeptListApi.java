package com.huawei.works.contact.task.api;

public class DeptListApi {
}
