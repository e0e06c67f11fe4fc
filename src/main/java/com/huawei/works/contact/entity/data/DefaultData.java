package com.huawei.works.contact.entity.data;

public class DefaultData<T> {
}
