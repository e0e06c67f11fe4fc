package com.huawei.works.contact.task;

public class BaseRequest<T, U> {
}
